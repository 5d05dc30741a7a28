package com.sydetro.handyphoto;

// Edit Tools modes
public class EEditTool {
	// Const for Selection tool
	public static final int KLassoTool = 0x20;
	// Const for Extended(available) Selection tool
	public static final int KAllowedLassoTool = 0x21;
	// Const for Move point of view tool
	public static final int KMoveTool = 0x10;
	// Const for Object move tool
	public static final int KObjectMoveTool = 0x11;
	// Const for Brush tool
	public static final int KBrushTool = 0x40;
	// Const for Eraser tool
	public static final int KEraserTool = 0x41;
	// Const for Clone Stamp tool
	public static final int KCloneStampTool = 0x42;
	// Const for Crop tool
	public static final int KCropTool = 0x80;
	// Const for Adjust brightness tool
	public static final int KBrightnessTool = 0x100;
}
