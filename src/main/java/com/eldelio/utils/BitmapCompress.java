package com.eldelio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap 压缩类
 */
public class BitmapCompress {

    /**
     * 获取适用的压缩比例
     * @param options   解码的参数选项
     * @param reqWidth  图片的所需要显示的宽
     * @param reqHeight 图片所需要显示的高
     * @return 压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        // 读取图片长和宽
        final int height = options.outHeight;
        // Both are -1 when the bounds decode failed, which leaves the size at 1.
        final int width = options.outWidth;
        // 初始压缩比例为1
        int inSampleSize = 1;

        // When the image already fits in both directions, it is decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比例
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: 4000x3000 into 1000x1000 gives a width ratio of 4 and a height ratio of 3,
            // so 3 is chosen. A required size of 0 gives Integer.MAX_VALUE, so the other ratio
            // decides.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比例作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 获取压缩后的bitmap
     * @param pathName  图片文件路径
     * @param reqWidth  所需宽
     * @param reqHeight 所需高
     * @return 压缩后的bitmap
     */
    public static Bitmap getSmallBitmap(String pathName, int reqWidth, int reqHeight) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片的大小
        final BitmapFactory.Options option = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        option.inJustDecodeBounds = true;
        // Returns no bitmap here. It only fills outWidth and outHeight in option.
        BitmapFactory.decodeFile(pathName, option);

        // 调用上面定义的方法计算inSampleSize值
        option.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        // 使用获取的inSampleSize值再次解析图片
        option.inJustDecodeBounds = false;
        // The decoder rounds inSampleSize down to a power of two, so 3 samples by 2. The result is
        // null if the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(pathName, option);
    }
}
