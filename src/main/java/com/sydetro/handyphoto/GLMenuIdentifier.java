/*
 * Gives each GL menu and panel a fixed integer identifier, numbered consecutively from zero, with
 * KNumGLMenu holding how many there are.
 */
package com.sydetro.handyphoto;

public class GLMenuIdentifier 
{	
	// Identifiers of GL menus
	public static final int KGLMainMenu = 0;
	public static final int KGLLeftMenu = 1;
	public static final int KGLRightMenu = 2;
	public static final int KGLPAMenu = 3;
	public static final int KGLPAColorSelectionPanel = 4;
	public static final int KGLPACirclePanel = 5;
	public static final int KGLPALinearPanel = 6;
	public static final int KGLPABrushPanel = 7;
	public static final int KGLBrushPanel = 8;
	public static final int KGLEraserPanel = 9;
	public static final int KGLCSBrushPanel = 10;
	public static final int KGLCSEraserPanel = 11;
	public static final int KGLMMSelectionPanel = 12;
	public static final int KGLMMObjectPanel = 13;
	public static final int KGLTexturesPanel = 14;
	public static final int KGLRetouchBrushButtonActive = 15;
	public static final int KGLRetouchEraserButtonActive = 16;
	public static final int KGLRetouchLassoButtonActive = 17;
	public static final int KGLMMLeftMenuSelect = 18;
	/**
	 * Highest identifier; KNumGLMenu is one more than it, so identifiers 0 to 19 can index an
	 * array of that size, and adding an identifier means raising the count too.
	 */
	public static final int KGLMMLeftMenuObject = 19;

	// Number of GL menu identifiers
	public static final int KNumGLMenu = 20;

	/**
	 * Every member is a static constant, so an instance holds no state.
	 */
	public GLMenuIdentifier() 
	{
	}
	
	
	
	
}
