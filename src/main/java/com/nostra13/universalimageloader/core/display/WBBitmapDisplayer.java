/*
 * Image-loader displayer that shows each loaded bitmap as a downscaled grayscale copy. display
 * passes the bitmap to convertToBlackWhite and sets the result on the target; the source bitmap is
 * only read. The conversion samples one pixel per scale-by-scale block, with scale the width
 * divided by tagetSize (at least 1), and writes opaque gray into a new RGB_565 bitmap.
 */
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class WBBitmapDisplayer implements BitmapDisplayer
{
	/**
	 * Output width target: a 500-wide source gives scale 2 and a 250-wide result, so the output is
	 * near this width but rarely exact.
	 */
	int tagetSize = 180; /* target bitmap size. 180 */

	private static LruCache<Bitmap, Bitmap> cache = null;

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom)
	{
		Bitmap bmOut = convertToBlackWhite(bitmap);

		imageAware.setImageBitmap(bmOut);

	}

    /**
     * 灰度算法
     */
    public Bitmap convertToBlackWhite(Bitmap bmp)
    {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        int bmpsize = width*height;
        // Integer division: a 720x1280 source gives scale 4 and a 180x320 output; a 100-wide
        // source gives 0, raised to 1, so it keeps its size.
        int scale = width/tagetSize;
        if(scale <= 1) scale=1;
        int newwidth = width/scale;
        int newheight = height/scale;
        // Holds the whole source at once: 921,600 ints for 720x1280.
        int[] pixels = new int[bmpsize]; // 通过位图的大小创建像素点数组
        int[] vpixels = new int[newwidth*newheight];

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        int pindex = 0;

        // Steps through every scale-th row and column, taking the top-left pixel of each block.
        for(int i = 0; i*scale < height; i++){
            for(int j = 0; j*scale < width; j++){
                int color = pixels[i*width*scale+j*scale];
                int r = (color & 0x00FF0000) >> 16;
                int g = (color & 0x0000FF00) >> 8;
                int b = color & 0x000000FF;
                // Weights are red 1, green 2, blue 1/2, divided by 4: pure white gives
                // (255+510+127)>>2 = 223, not 255.
                int gray = (r+(g<<1)+(b>>1))>>2;
                r = gray << 16;
                b = gray << 8;
                // r holds gray in the red position and b holds it in the green position, so red,
                // green and blue all equal gray, with full alpha.
                color = alpha | r | b | gray;
                pindex = j + (i*newwidth);
                // When the height is not a multiple of scale, e.g. 1281 with scale 4, row i=320 is
                // sampled but the output has only 320 rows, so its index overruns and the inner
                // loop stops.
                if(pindex >= vpixels.length) break;
                vpixels[pindex] = color;
            }
        }

        // RGB_565 drops alpha and the low bits of each channel.
        Bitmap bmOut = Bitmap.createBitmap(newwidth, newheight, Bitmap.Config.RGB_565);

        bmOut.setPixels(vpixels, 0, newwidth, 0, 0, newwidth, newheight);

        return bmOut;
    }

}
