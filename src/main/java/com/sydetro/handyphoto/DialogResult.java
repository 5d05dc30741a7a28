package com.sydetro.handyphoto;

public class DialogResult 
{
    // Const for unknown dialog result 
	public static int KDlgUnknown = -1;

	// Const for Ok/Yes dialog result 
	public static int KDlgResOk = 0;

	// Const for Cancel/No dialog result 
	public static int KDlgResCancel = 1;
}
