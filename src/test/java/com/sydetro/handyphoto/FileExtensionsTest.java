/*
 * Tests FileExtensions. getExtensionBySignature gets 16-byte file headers and must return the
 * expected extension, or null when no header matches. The isRawFile, isJpegFile and isTiffFile
 * checks look only at the name's final suffix, in any case.
 */
package com.sydetro.handyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileExtensionsTest
{
    private static String extension(int... header)
    {
        // Values are written as ints so bytes above 0x7F need no casts; the cast wraps them, e.g.
        // 0xFF becomes -1.
        byte[] bytes = new byte[header.length];
        for(int i = 0; i < header.length; ++i)
            bytes[i] = (byte) header[i];
        return FileExtensions.getExtensionBySignature(bytes);
    }

    @Test
    public void eachHeaderGetsItsOwnExtension()
    {
        // Some headers share their first bytes but get different extensions, so the lookup has to
        // compare beyond the opening bytes.
        assertEquals(".png", extension(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 0x49, 0x48, 0x44, 0x52));
        assertEquals(".jpeg", extension(0xFF, 0xD8, 0xFF, 0xE0, 0, 0x10, 0x4A, 0x46, 0x49, 0x46, 0, 1, 1, 0, 0, 1));
        assertEquals(".jpeg", extension(0xFF, 0xD8, 0xFF, 0xE1, 0x0F, 0xFE, 0x45, 0x78, 0x69, 0x66, 0, 0, 0x49, 0x49, 0x2A, 0));
        assertEquals(".tiff", extension(0x49, 0x49, 0x2A, 0, 0x08, 0, 0, 0, 0x0E, 0, 0, 1, 0x03, 0, 1, 0));
        assertEquals(".cr2", extension(0x49, 0x49, 0x2A, 0, 0x10, 0, 0, 0, 0x43, 0x52, 0x02, 0, 0x6E, 0x9D, 0, 0));
        assertEquals(".crw", extension(0x49, 0x49, 0x1A, 0, 0, 0, 0x48, 0x45, 0x41, 0x50, 0x43, 0x43, 0x44, 0x52, 0x02, 0));
        assertEquals(".nef", extension(0x4D, 0x4D, 0, 0x2A, 0, 0, 0, 0x08, 0, 0x1C, 0x01, 0xFE, 0, 0x04, 0, 0));
        assertEquals(".mrw", extension(0, 0x4D, 0x52, 0x4D, 0, 0, 0x0B, 0x68, 0, 0x50, 0x52, 0x44, 0, 0, 0, 0x18));
        // A header that matches nothing gives null.
        assertNull(extension(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x10, 0, 0x10, 0, 0xF0, 0, 0, 0, 0, 0));
    }

    @Test
    public void namesAreMatchedInAnyCase()
    {
        // A full path and upper-case suffixes are accepted.
        assertTrue(FileExtensions.isRawFile("/sdcard/DCIM/IMG_0001.CR2"));
        assertTrue(FileExtensions.isRawFile("dsc_0001.nef"));
        assertFalse(FileExtensions.isRawFile("photo.jpg"));
        assertTrue(FileExtensions.isJpegFile("PHOTO.JPG"));
        assertTrue(FileExtensions.isJpegFile("photo.jpeg"));
        assertFalse(FileExtensions.isJpegFile("photo.png"));
        assertTrue(FileExtensions.isTiffFile("SCAN.TIF"));
        // Only the last suffix counts, so ".tiff.bak" is not a TIFF.
        assertFalse(FileExtensions.isTiffFile("scan.tiff.bak"));
    }
}
