/*
 * Identifies image formats in two ways: by matching a file's leading bytes against a fixed table
 * of signature arrays, and by matching the end of a path against lists of extensions.
 * getExtensionBySignature walks the signature table in insertion order and asks compareSignatures
 * about each entry, returning the extension of the first match. isTiffFile, isRawFile and
 * isJpegFile each pass their own list to isSupportedExtension.
 */
package com.sydetro.handyphoto;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Set;

public class FileExtensions {
	
	/**
	 * Signatures are boxed Byte[] arrays; compareSignatures looks only at their length and
	 * content, while sig_map uses each array object itself as its key.
	 */
	public static final Byte[] PNG_SIGNATURE = new Byte[]{(byte) 0x89,(byte) 0x50,(byte) 0x4E,(byte) 0x47,(byte) 0x0D,(byte) 0x0A,(byte) 0x1A,(byte) 0x0A}; 
	public static final Byte[] JPEG_SIGNATURE = new Byte[]{(byte) 0xFF,(byte) 0xD8,(byte) 0xFF}; 
	public static final Byte[] JPEG_SIGNATURE1 = new Byte[]{(byte) 0xFF,(byte) 0xD8,(byte) 0xFF,(byte) 0xE0}; 
	public static final Byte[] JPEG_SIGNATURE2 = new Byte[]{(byte) 0xFF,(byte) 0xD8,(byte) 0xFF,(byte) 0xE1}; 
	public static final Byte[] JPEG_SIGNATURE3 = new Byte[]{(byte) 0xFF,(byte) 0xD8,(byte) 0xFF,(byte) 0xEE};
	public static final Byte[] TIFF_SIGNATURE = new Byte[]{(byte) 0x49,(byte) 0x20,(byte) 0x49};
	public static final Byte[] TIFF_SIGNATURE1 = new Byte[]{(byte) 0x49,(byte) 0x49,(byte) 0x2A,(byte) 0x00};
	public static final Byte[] TIFF_SIGNATURE2 = new Byte[]{(byte) 0x4D,(byte) 0x4D,(byte) 0x00,(byte) 0x2A};
	/**
	 * Same bytes as TIFF_SIGNATURE2 but a separate array, and arrays hash by identity, so sig_map
	 * holds both as distinct keys.
	 */
	public static final Byte[] TIFF_SIGNATURE3 = new Byte[]{(byte) 0x4D,(byte) 0x4D,(byte) 0x00,(byte) 0x2A};
	public static final Byte[] CR2_SIGNATURE = new Byte[]{(byte) 0x49,(byte) 0x49,(byte) 0x2A,(byte) 0x00,(byte) 0x10,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x43,(byte) 0x52};
	public static final Byte[] CRW_SIGNATURE = new Byte[]{(byte) 0x49,(byte) 0x49,(byte) 0x1A,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x48,(byte) 0x45,(byte) 0x41,(byte) 0x50,(byte) 0x43,(byte) 0x43,(byte) 0x44,(byte) 0x52,(byte) 0x02,(byte) 0x00};
	public static final Byte[] NEF_SIGNATURE = new Byte[]{(byte) 0x4D,(byte) 0x4D,(byte) 0x00,(byte) 0x2A,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x08,(byte) 0x00};
	public static final Byte[] MRW_SIGNATURE = new Byte[]{(byte) 0x00,(byte) 0x4D,(byte) 0x52,(byte) 0x4D};	
	public static final Byte[] DNG_SIGNATURE = new Byte[]{(byte) 0x43,(byte) 0x52};
	
	/**
	 * Declared as HashMap but built as LinkedHashMap, which keeps iteration in put order, the
	 * order getExtensionBySignature depends on; get only finds a key when given the same array
	 * instance that was put.
	 */
	private static final HashMap<Byte[], String> sig_map;
	
	static{
		// Kept in this order: the longer raw signatures are tried before the TIFF ones that
		// their headers also match.
		sig_map = new LinkedHashMap<Byte[], String>();
		sig_map.put(PNG_SIGNATURE, ".png");
		sig_map.put(JPEG_SIGNATURE, ".jpeg");
		sig_map.put(CR2_SIGNATURE, ".cr2");
		sig_map.put(CRW_SIGNATURE, ".crw");
		sig_map.put(NEF_SIGNATURE, ".nef");
		sig_map.put(MRW_SIGNATURE, ".mrw");
		sig_map.put(TIFF_SIGNATURE, ".tiff");
		sig_map.put(TIFF_SIGNATURE1, ".tiff");
		sig_map.put(TIFF_SIGNATURE2, ".tiff");
		sig_map.put(TIFF_SIGNATURE3, ".tiff");
        sig_map.put(DNG_SIGNATURE, ".dng");
	}
	
	
	/**
	 * True only when the file bytes are at least as long as the signature and every signature byte
	 * equals the file byte at the same position; extra file bytes are ignored. Example: a 2-byte
	 * header against a 3-byte signature gives length 2, which is not 3, so the result is false
	 * even if both bytes match.
	 */
	public static boolean compareSignatures(byte[] file_signature, Byte[] signature_to_compare){

		int match_count = 0;
		int length = Math.min(file_signature.length, signature_to_compare.length); 
		
		for(int i = 0;i < length; i++)
		{
			// The Byte element is unboxed here, so bytes are compared by numeric value, not by
			// reference.
			if(file_signature[i] == signature_to_compare[i])
				match_count++; 			
		}
		
		return length == signature_to_compare.length && match_count == length;
	}

	/**
	 * Returns null when no entry matches, which includes an empty header. Because the first match
	 * wins, a header that satisfies several entries gets the extension of the one put earliest
	 * into sig_map.
	 */
	public static String getExtensionBySignature(byte[] signature){
		
		String extension = null;
		
		Set<Byte[]> set = sig_map.keySet();
		Iterator<Byte[]> iterator = set.iterator();
		
		while(iterator.hasNext()){			
			
			Byte[] key = iterator.next();
			
			if(compareSignatures(signature, key)){
			   extension = sig_map.get(key);
			   break;
			}
		}		

		return extension;
	}
	
	public static boolean isSupportedExtension(String path, String[] extensions){
		
		boolean result = false;
		
		// Only the path is lower-cased, so the extensions must already be lower case: "IMG.JPG"
		// becomes "img.jpg" and matches ".jpg". An empty extensions array gives false.
		String path_lc = path.toLowerCase();
		
		for(String ext: extensions){
			if(path_lc.endsWith(ext)){
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	public static boolean isTiffFile(String path){
		
		String[] extensions = {".tiff", ".tif"};
		
		return isSupportedExtension(path, extensions);
	}


	/**
	 * The list has ".tif" but not ".tiff", so "a.tif" passes both this and isTiffFile, while
	 * "a.tiff" passes only isTiffFile.
	 */
	public static boolean isRawFile(String path){
		
		String[] extensions = {".dng", ".raw",
				".nef", ".raf", ".orf", ".srf", ".sr2", ".arw",
				".k25", ".kdc", ".dcr", ".mef", ".nrw", ".mos",
				".pnx", ".crw", ".cr2", ".tif", ".mrw", ".pef",
				".srw"};
		
		return isSupportedExtension(path, extensions);
	}
	
	public static boolean isJpegFile(String path){
		
		String[] extensions = {".jpg", ".jpeg"};
		
		return isSupportedExtension(path, extensions);
	}
	
	
	
}
