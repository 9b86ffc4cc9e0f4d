/*
 * Runs GPUImageNativeLibrary.YUVtoRBGA on a 4x2 NV21 frame and checks pixels against a Java BT.601
 * video-range conversion, allowing 2 per channel.
 */
package com.android.gpuimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GPUImageNativeLibraryTest {

    @Test
    public void convertsNv21ToArgbByBt601() {
        // 4x2 frame: Y plane, then V/U pairs for the left and the right 2x2 block.
        byte[] yuv = {16, (byte) 235, 0, 0, 0, 0, 0, 120, (byte) 128, (byte) 128, (byte) 160, 100};
        int[] out = new int[8];

        GPUImageNativeLibrary.YUVtoRBGA(yuv, 4, 2, out);

        assertPixel(0xFF000000, out[0]);
        assertPixel(0xFFFFFFFF, out[1]);
        // Traced: c = 121.056, r = 172, g = 106 and b = 65, so the expected pixel is 0xFFAC6A41.
        assertPixel(bt601(120, 100, 160), out[7]);
    }

    private static int bt601(int y, int u, int v) {
        double c = 1.164 * (y - 16);
        int r = clamp(c + 1.596 * (v - 128));
        int g = clamp(c - 0.392 * (u - 128) - 0.813 * (v - 128));
        int b = clamp(c + 2.017 * (u - 128));
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    private static int clamp(double x) {
        return (int) Math.round(Math.max(0, Math.min(255, x)));
    }

    private static void assertPixel(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Shifts 0, 8, 16 and 24 compare blue, green, red and alpha separately, each within 2.
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 2);
        }
    }
}
