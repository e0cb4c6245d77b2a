/* Stands in for the app's native pngnq library (libquant.so), which is not available here. */
#include <jni.h>
#include <png.h>
#include <libimagequant.h>
#include <stdlib.h>
#include <string.h>

/* Quantizes the PNG at in to colors colours and writes <dir>/<name>-nq8.png, an 8-bit paletted PNG, as pngnq does.
   Returns 0 on success, 1 on failure. */
static int quantize(const char *in, const char *dir, int colors) {
    png_image img;
    memset(&img, 0, sizeof img);
    img.version = PNG_IMAGE_VERSION;
    if (!png_image_begin_read_from_file(&img, in)) return 1;
    img.format = PNG_FORMAT_RGBA;
    unsigned char *rgba = malloc(PNG_IMAGE_SIZE(img)), *px = malloc((size_t) img.width * img.height);
    int ok = png_image_finish_read(&img, NULL, rgba, 0, NULL);
    liq_attr *attr = liq_attr_create();
    liq_image *li = ok ? liq_image_create_rgba(attr, rgba, img.width, img.height, 0) : NULL;
    liq_result *res = NULL;
    ok = li && liq_set_max_colors(attr, colors) == LIQ_OK && liq_image_quantize(li, attr, &res) == LIQ_OK
        && liq_write_remapped_image(res, li, px, (size_t) img.width * img.height) == LIQ_OK;
    if (ok) {
        const liq_palette *pal = liq_get_palette(res);
        const char *base = strrchr(in, '/') ? strrchr(in, '/') + 1 : in, *dot = strrchr(base, '.');
        int len = dot ? (int) (dot - base) : (int) strlen(base);
        char *out = malloc(strlen(dir) + len + 10);
        sprintf(out, "%s/%.*s-nq8.png", dir, len, base);
        img.format = PNG_FORMAT_RGBA_COLORMAP;
        img.colormap_entries = pal->count;
        ok = png_image_write_to_file(&img, out, 0, px, 0, pal->entries);
        free(out);
    }
    png_image_free(&img);
    if (res) liq_result_destroy(res);
    if (li) liq_image_destroy(li);
    liq_attr_destroy(attr);
    free(rgba);
    free(px);
    return !ok;
}

JNIEXPORT jint JNICALL Java_com_dradenex_coloring_crossstitch_Quantizer_pngnq(JNIEnv *env, jobject self,
        jstring input, jstring output, jint colors) {
    const char *in = (*env)->GetStringUTFChars(env, input, NULL), *dir = (*env)->GetStringUTFChars(env, output, NULL);
    int rc = quantize(in, dir, colors);
    (*env)->ReleaseStringUTFChars(env, input, in);
    (*env)->ReleaseStringUTFChars(env, output, dir);
    return rc;
}
