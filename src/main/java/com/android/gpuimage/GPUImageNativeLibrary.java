/*
 * Loads the native gpuimage-library when the class initializes and exposes its YUV-to-RGBA
 * conversion.
 */
package com.android.gpuimage;

public class GPUImageNativeLibrary {

    static {
        System.loadLibrary("gpuimage-library");
    }

    public static native void YUVtoRBGA(byte [] yuv, int width,
                                        int height, int [] out);
}
