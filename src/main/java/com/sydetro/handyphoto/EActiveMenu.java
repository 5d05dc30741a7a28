package com.sydetro.handyphoto;

public class EActiveMenu {
	// Const for none active menu mode
	public static final int KMenuNone = 0;
	// Const for main menu mode
	public static final int KMainMenu = 1;
	// Const for first screen menu mode
	public static final int KFirstScreenMenu = 2;
	// Const for Retouch function menu mode
	public static final int KRetouchMenu = 3;
	// Const for Clone Stamp function menu mode
	public static final int KClonestampMenu = 4;
	// Const for Geometry change menu mode
	public static final int KGeometryMenu = 5;
	// Const for Color change menu mode
	public static final int KColorMenu = 6;
	// Const for Move function menu mode
	public static final int KMoveMenu = 7;
	// Const for Adjust function menu mode
	public static final int KAdjustMenu = 8;
	// Const for Brushes function menu mode
	public static final int KBrushesMenu = 9;
	// Const for Textures function menu mode
	public static final int KTexturesMenu = 10;
	// Const for Borders function menu mode
	public static final int KBordersMenu = 11;
	// Const for FilterCameraMenu function menu mode
	public static final int KFiltersCameraMenu = 12;
}
