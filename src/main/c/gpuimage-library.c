#include <jni.h>

/* NV21 (Y plane, then interleaved V/U at half resolution) to ARGB, BT.601 video range. */

static int clamp(int v)
{
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

JNIEXPORT void JNICALL
Java_com_android_gpuimage_GPUImageNativeLibrary_YUVtoRBGA(JNIEnv *env, jclass clazz,
        jbyteArray yuv420sp, jint width, jint height, jintArray rgbOut)
{
    jbyte *yuv = (*env)->GetByteArrayElements(env, yuv420sp, NULL);
    jint *rgb = (*env)->GetIntArrayElements(env, rgbOut, NULL);
    const unsigned char *in = (const unsigned char *) yuv;
    int frameSize = width * height;
    int i, j;

    for (j = 0; j < height; j++) {
        const unsigned char *uv = in + frameSize + (j >> 1) * width;
        for (i = 0; i < width; i++) {
            int c = 298 * (in[j * width + i] - 16);
            int v = uv[i & ~1] - 128;
            int u = uv[(i & ~1) + 1] - 128;
            int r = clamp((c + 409 * v + 128) >> 8);
            int g = clamp((c - 100 * u - 208 * v + 128) >> 8);
            int b = clamp((c + 516 * u + 128) >> 8);
            rgb[j * width + i] = (jint) (0xff000000u | (r << 16) | (g << 8) | b);
        }
    }

    (*env)->ReleaseIntArrayElements(env, rgbOut, rgb, 0);
    (*env)->ReleaseByteArrayElements(env, yuv420sp, yuv, JNI_ABORT);
}
