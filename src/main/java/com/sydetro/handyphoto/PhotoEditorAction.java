package com.sydetro.handyphoto;

//Messages from java to C++ and otherwise
public class PhotoEditorAction {

	// Const for no action
	public static final int KNoAction = 0;
	// Const for response for call Activity menu
	public static final int KChooseActiveMenu = 1;
	// Const for response for Open menu
	public static final int KChooseOpenMenu = 2;
	// Const for response for Save menu
	public static final int KChooseSaveMenu = 3;
	// Const for response for Settings menu
	public static final int KChooseSettingsMenu = 4;
	// Const for response for ABout menu
	public static final int KChooseAboutMenu = 5;
	// Const for Get parameter of interface value
	public static final int KGetInterfaceParameter = 6;
	// Const for Set visibility of main menu
	public static final int KSetMainMenuVisible = 7;
	// Const for Get radius of main menu
	public static final int KGetMainMenuRadius = 8;

	// Const for Apply changes on image
	public static final int KApplyChanges = 9;
	// Const for Reset changes on image
	public static final int KResetParams = 10;
	// Const for Perform last operations after Apply button touch
	public static final int KAfterApplyChanges = 11;
	// Const for Change visibility of apply button
	public static final int KSetApplyButtonVisible = 12;
	// Const for Change visibility of reset button
	public static final int KShowResetButton = 13;
	// Const for Set current edit tool of image changes
	public static final int KSetEditTool = 14;
	// Const for Set radius of brush off Clone Stamp or Retouch functions
	public static final int KSetBrushSize = 15;
	// Const for Set hardness of brush off Clone Stamp or Retouch functions
	public static final int KSetBrushSmoothness = 16;
	// Const for Get radius of brush off Clone Stamp or Retouch functions
	public static final int KGetBrushSize = 17;
	// Const for Get mirror flags for Clone Stamp function
	public static final int KGetCloneStampMirror = 18;
	// Const for Get mask of Clone Stamp function
	public static final int KGetCloneStampMask = 19;
	// Const for Set mask for Clone Stamp function
	public static final int KSetCloneStampMask = 20;
	// Const for Set mirroring flags for Clone Stamp function
	public static final int KSetCloneStampMirroring = 21;
	// Const for Reset Selection off Clone Stamp function
	public static final int KClearBrushSelection = 22;
	// Const for Get selection is not empty flag if Clone Stamp function 
	public static final int KGetHasSelection = 23;
	// Const for Get maximum size of brush for Clone Stamp or retouch funcs
	public static final int KGetMaxBrushSize = 24;
	// Const for Edit tool changed
	public static final int KEditToolChanged = 25;
	// Const for Set mode for Retouch function
	public static final int KSetRetouchMode = 26;
	// Const for Get mode for Retouch function
	public static final int KGetRetouchMode = 27;
	// Const for Process Retouch function
	public static final int KProcessRetouch = 28;
	// Const for Finish image processing
	public static final int KImageProcessingDone = 29;
	// Const for Start background anticrop data preparable
	public static final int KProcessAnticropPrepareDataInBackground = 30;
	// Const for Start anticrop preview in background
	public static final int KProcessAnticropInBackground = 31;
	// Const for Finish update textures for anticrop preview
	public static final int KAnticropUpdateTextures = 32;
	// Const for Stop thread for anticropping (background processing)
	public static final int KStopAnticropThreads = 33;
	// Const for Restore original bitmap of image
	public static final int KRestoreOriginal = 34;
	// Const for Detect visibility of render messages
	public static final int KSetRenderMessageVisible = 35;
	// Const for Notify progress changing 
	public static final int KNotifyProgress = 36;
	// Const for Detect cropping in action
	public static final int KCroppingInAction = 37;
	// Const for Detect rotating in action
	public static final int KRotatingInAction = 38;
	// Const for Start threads from anticrop operation
	public static final int KStartAnticropThreads = 39;
	// Const for Proportions between canvas width and height were changed
	public static final int KProportionChanged = 40;
	// Const for Set mode of object extraction (e.g. oval, poligon, automatic, etc)
	public static final int KSetExtractionMode = 41;
	// Const for Get mode of object extraction (e.g. oval, poligon, automatic, etc)
	public static final int KGetExtractionMode = 42;
	// Const for Automatic Optimize selected object 
	public static final int KOptimizeSelection = 43;
	// const for switch image
	public static final int KNewImageNeeded = 44;
	// const for start save image as
	public static final int KSaveImageCutout = 46;
	// const for start save image as
	public static final int KStartSavingImageCutout = 45;
	// Const for Get width bound rectangle of moved object
	public static final int KGetMovedObjectWidth = 47;
	// Const for Get height bound rectangle of moved object
	public static final int KGetMovedObjectHeight = 48;
	// Const for Start loading image
	public static final int KAddNewImage = 49;
	// Const for Notify java UI about new loaded or created image
	public static final int KCurrentImageChanged = 50;
	// Const for Update original image
	public static final int KUpdateOriginalImage = 51;
	// Const for Notify java UI about image object coordinates and sizes in grap 3D coordinates
	public static final int KImagePositioningDone = 52;
	// Const for Unfocus alls opengl buttons on PhotoEditor menu
	public static final int KUnfocusAllGLButtons = 53;
	// Const for Show notification about event
	public static final int KShowInfoWithBoolValue = 54;
	// Const for Show notification about event
	public static final int KShowInfoWithFloatValue = 55;
	// Const for Show notification about event
	public static final int KShowInfoWithFilterCaption = 56;
	// Const for Show tool caption when cursor get over one of is
	public static final int KShowToolCaption = 57;
	// Const for Hiding tool caption when cursor is not over any tools
	public static final int KHideToolCaption = 58;
	// Const for Show parameter caption when cursor get over one of is
	public static final int KShowParametrCaption = 59;
	// Const for Hiding parameter caption when cursor is not over any parameters
	public static final int KHideParametrCaption = 60;
	// Const for preprocess current image
	public static final int KEffectsPreprocessNeeded = 61;
	// Const for preprocess sync stage current 
	public static final int KStartEffectsPreprocess = 62;
	// Const for preprocess sync stage current 
	public static final int KPreprocessPortionDone = 63;
	// Const for start preprocess background stage for current effect 
	public static final int KStartHdrThread = 64;
	// Const for renew  current 
	public static final int KPreprocessHdrInBackground = 65;
	// Const for current effect preprocess force to end
	public static final int KEffectsPreprocessDone = 66;
	// Const for start applying effect
	public static final int KStartEffectsApply = 67;
	// Const for apply done
	public static final int KEffectsApplyDone = 68;
	// Const for detecting need to cancel all current touches
	public static final int KCancelAllTouches = 69;
	// Const for Start AntiCrop algorithm
	public static final int KStartAnticropAlgorithm = 70;
	public static final int KStartAnticropApply = 71;
	public static final int KGetAnticropImageWidth = 72;
	public static final int KGetAnticropImageHeight = 73;
	public static final int KGetAnticropImageAngle = 74;
	public static final int KGetUncropState = 75;
	public static final int KShowMainMenu = 76;
	public static final int KAnticropRectangleChanged = 77;
	public static final int KFacebookPressed = 78;
	public static final int KTwitterPressed = 79;
	//Const for click on E-mail button
	public static final int KEMailPressed = 80;
	//Const for update apply visible button
	public static final int KApplyVisible = 81;
	public static final int KResetVisible = 82;
	//Const for centrate anticror image
	public static final int KAnticropCentrateImage = 83;
	//Execute java to notify engine that required default parameters
	public static final int KSetDefaultParameters = 84;
	//Const for Execute java to retrive rectangle coordinates
	public static final int KAnticropGetRectangleCoords = 85;
	public static final int KBeforeSave = 86;
	public static final int KAfterSave = 87;
	// GetMoveObjectState
	public static final int KGetMoveObjectState = 88;
	// NeedsBigMenu
	public static final int KNeedsBigMenu = 89;
	// NeedsSmallMenu
	public static final int KNeedsSmallMenu = 90;
	// GetScreenWidth
	public static final int KGetScreenWidth = 91;
	// GetScreenHeight
	public static final int KGetScreenHeight = 92;
	// Const for Update center's position and cache all his coordinates
	public static final int KUpdateImageCenter = 93;
	// Const for Rotate scene in engine
	public static final int KRotateScene = 94;
	// Const for Update visibility of object menu
	public static final int KShowObjectMenu = 98;
	// Const for Show move me popup
	public static final int KShowMoveMePopUp = 95;
	// Const for Hide move me popup
	public static final int KHideMoveMePopUp = 96;
	// Const for Update visibility of retouch menu
	public static final int KShowRetouchMenu = 97;
	public static final int KTransformObject = 99;
	// Const for Notify activity to duplicate object
	public static final int KDuplicateObject = 100;
	// Const for MoveMeMenuShowed
	public static final int KMoveMeMenuShowed = 101;
	// Const for HideToolMenu
	public static final int KHideToolMenu = 102;
	// Const for ShowToolMenu
	public static final int KShowToolMenu = 103;
	// Const for ShowBrushSettings
	public static final int KBrushSettingsShowed = 104;
	// Const for ActionWithWaitCursor
	public static final int KActionWithWaitCursor = 105;
	// Const for get value in engine
	public static final int KGetToolValue = 106;
	// Const for GetDefaultToolValue
	public static final int KGetDefaultToolValue = 107;
	// Const for Get mode of Clone Stamp function
	public static final int KGetCloneStampMode = 108;
	// Const for display settings changed
	public static final int KDisplaySettingsChanged = 109;
	// Const for Create texture panel (GLTexturePanel)
	public static final int KTexturePanelCreate = 110;
	// Const for Show texture panel
	public static final int KTexturePanelShow = 111;
	// Const for Hide texture panel
	public static final int KTexturePanelHide = 112;
	// Const for Remove texture panel
	public static final int KTexturePanelRemove = 113;
	// Const for Message from GLTextures panel when texture selected
	public static final int KTextureSelected = 114;
	// Const for Texture panel change state "Changing" means "sync processing"
	public static final int KTexturePanelChangeTex = 115;
	
	public static final int KTexturePanelLock = 116;
	
	public static final int KTexturePanelUnlock = 117;

	// Const for Get obj param
	public static final int KGetSettingsParam = 118;

	// Const for Use twitter
	public static final int KUseTwitter = 119;

	// Const for Set hint offset from top
	public static final int KSetHintOffset = 120;

	// Const for Get max real size
	public static final int KGetMaxUncropSize = 121;
	// Const for Get hide menu position
	public static final int KGetMainMenuHidedCenterX = 122;
	// Const for Loupe position changed
	public static final int KLoupePositionChanged = 123;
	
	// Const for get DrawShadowBackground value
	public static final int KGetDrawShadowBackground = 124;
	
	// Const for get maximum original image sizes
	public static final int KGetMaxOriginalSize = 125;
	
	// Const for check if should release a big texture
	public static final int KShouldReleaseOriginalImage = 126;
	public static final int KGetFrameLeftSideX = 127;
	
	public static final int KCloseAllComboboxes = 128;
	public static final int KCloseHistory = 129;
	public static final int KHideTooltip = 130;
	// Const for check if active tool can process touch.
	public static final int KToolShouldHandleTouch = 131;
	// Const for get history list size
	public static final int KGetHistorySize = 132;
	// Const for check if history is expanded
	public static final int KIsHistoryExpanded = 133;
	public static final int KDownloadExpansionFileDone = 134;
	public static final int KDownloadExpansionFileFailed = 135;
	public static final int KIsExpansionFilesExist = 136;
	// Const for calling java with dialog result
	public static final int KDialogResult = 137;
	// Const for requesting local
	public static final int KGetLocale = 138;
	// Const for signaling about click on image
	public static final int KOnSingleTap = 139;
	// Const for requesting checked menu item
	public static final int KGetSelectedCategory = 140;
	// Const for gl element position
	public static final int KGetGLElementPosition = 141;
	// Const for gl element size
	public static final int KGetGLElementSize = 142;
	// Const for gl element visibility
	public static final int KGetGLElementVisible = 143;
	// Const for gl menu position
	public static final int KGetGLMenuPosition = 144;
	// Const for gl menu size
	public static final int KGetGLMenuSize = 145;
	// Const for gl menu visibility
	public static final int KGetGLMenuVisible = 146;
	// Const for start menu visibility change
	public static final int KStartMenuVisibilityChanging = 147;
	// Const for menu visibility change
	public static final int KGLMenuVisibilityChanged = 148;
	// Const for gl element clicked
	public static final int KGLElementClicked = 149;
	// Const for requesting left menu visibility
	public static final int KLeftMenuVisible = 150;
	// Const for requesting right menu visibility
	public static final int KRightMenuVisible = 151;
	// Const for notify about start partial switching
	public static final int KStartPartialApplySwitching = 152;
	// Const for notify about end partial switching
	public static final int KEndPartialApplySwitching = 153;
	// Const for apply changes without any accompaniment actions
	public static final int KInternalApplyChanges = 154;
	// Const for load object without any accompaniment actions
	public static final int KInternalLoadObject = 155;
	// Const for set animation flag
	public static final int KSetAnimationEnabled = 156;
	// Const for set temporary move mode
	public static final int KSetTempMoveMode = 157;
	// Const for get temporary move mode
	public static final int KGetTempMoveMode = 158;
	// Const for get auto hide wait cursor enabled
	public static final int KAutoHideWaitCursorEnabled = 159;
	// Const for get monitor width
	public static final int KGetMonitorWidth = 160;
	// Const for get monitor height
	public static final int KGetMonitorHeigh = 161;
	
}
