package com.solsato.BaseFramework.libraries.common.util.ui;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.solsato.BaseFramework.libraries.common.util.dev.DevHelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 位图工具类
 *
 */
public class BitmapUtil {

	/**
	 * PNG格式
	 */
	public static final int FORMAT_PNG=0;
	/**
	 * JPEG格式
	 */
	public static final int FORMAT_JPEG=1;
	
	/**
	 * bitmap转字节数组
	 * @param bmp		位图对象
	 * @param format	转换格式，0 CompressFormat.PNG，1 CompressFormat.JPEG
	 * @param quality	转换质量，0~100
	 * @return			转换结果
	 */
	public static byte[] bmp2Bytes(Bitmap bmp, int format, int quality){
		ByteArrayOutputStream baos=null;
		try{
			byte[] buffs=null;
			baos=new ByteArrayOutputStream();
			// Any format value other than FORMAT_PNG produces JPEG. PNG is lossless, so quality
			// has no effect on it.
			bmp.compress(format==FORMAT_PNG?CompressFormat.PNG:CompressFormat.JPEG, quality, baos);
			buffs=baos.toByteArray();
			return buffs;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			DevHelper.close(new Closeable[]{baos});
		}
		// Reached only when compression throws; the stream is still closed in finally.
		return null;
	}

	/**
	 * 从文件中加载位图对象
	 * @param filePath	文件路径
	 * @return	位图对象
	 */
	public static Bitmap loadBmp(String filePath){
		FileInputStream fis=null;
		try{
			fis=new FileInputStream(filePath);
			// decodeStream returns null for data that is not an image. The stream is closed in
			// finally either way.
			return BitmapFactory.decodeStream(fis);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			DevHelper.close(new Closeable[]{fis});
		}
		return null;
	}

	/**
	 * 保存位图对象到文件中
	 * @param bmp	位图对象
	 * @param format	格式，0 CompressFormat.PNG，1 CompressFormat.JPEG
	 * @param quality	质量，0~100
	 * @param filePath	文件路径
	 * @return	是否成功
	 */
	public static boolean saveBmp(Bitmap bmp, int format, int quality, String filePath){
		boolean ok=false;
		FileOutputStream fos=null;
		try{
			fos=new FileOutputStream(filePath);
			bmp.compress(format==FORMAT_PNG?CompressFormat.PNG:CompressFormat.JPEG, quality, fos);
			// ok only means no exception was thrown; the boolean result of compress is not read.
			ok=true;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			DevHelper.close(new Closeable[]{fos});
		}
		return ok;
	}

	/**
	 * 移动位图
	 * @param bmp	目标位图对象
	 * @param x		x指定移动到的坐标
	 * @param y		y指定移动到的坐标
	 * @return	位图结果
	 */
	public static Bitmap translateBmp(Bitmap bmp, float x, float y){
		//移动背景图
		Bitmap newbmp = Bitmap.createBitmap(bmp.getWidth(),
				bmp.getHeight(), Config.ARGB_8888);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		Canvas canvas = new Canvas(newbmp);
		//清除画布采用透明色
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// The output keeps the source size, so shifted pixels past the edge are cut off. For
		// example, x=20 drops the rightmost 20 columns.
		canvas.drawBitmap(bmp, x, y, p);
		return newbmp;
	}

	/**
	 * 旋转位图
	 * @param bmp 目标位图对象
	 * @param degrees 旋转的角度
	 * @return	位图结果
	 */
	public static Bitmap rotateBmp(Bitmap bmp, float degrees){
		Matrix matrix = new Matrix();
		// The output size is the rotated bounding box; for example, 90 degrees turns 200x100 into
		// 100x200.
		matrix.setRotate(degrees);
		//旋转
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}

	/**
	 * 缩放位图
	 * @param bmp	目标位图对象
	 * @param newWidth	新宽度
	 * @param newHeight	新高度
	 * @param keepAspectRatio	是否保持宽高比
	 * @return	位图结果
	 */
	public static Bitmap scaleBmp(Bitmap bmp, int newWidth, int newHeight, boolean keepAspectRatio){
		float scaleW=0, scaleH=0, scale=0;
		Matrix matrix = new Matrix();
		int width=bmp.getWidth(), height=bmp.getHeight();
		scaleW = ((float) newWidth) / width;//计算宽的缩放比率
		scaleH = ((float) newHeight) / height;//计算高的缩放比率
		// A same-size request returns the input bitmap itself, not a copy.
		if(newWidth==width && newHeight==height){//不缩放
			return bmp;
		}
		//是否保持宽高比（仅在宽高同时放大或同时缩小时保持）
		if (!keepAspectRatio || !((newWidth>width && newHeight>height) || (newWidth<width && newHeight<height))) {
			matrix.postScale(scaleW, scaleH);
		} else {
			// Aspect ratio is kept only when both sides shrink or both grow. Shrinking 200x100
			// toward 100x80 gives min(0.5, 0.8), so 100x50. Growing 100x50 toward 300x100 gives
			// max(3, 2), so 300x150.
			if(scaleW<1){
				scale=Math.min(scaleW, scaleH);
			}else{
				scale=Math.max(scaleW, scaleH);
			}
			matrix.postScale(scale, scale);
		}
		// 进行缩放处理
		return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
	}

	/**
	 * 获取圆角位图对象
	 * @param bmp	位图对象
	 * @param rx	圆角x方向半径
	 * @param ry	圆角y方向半径
	 * @return 圆角位图对象
	 */
	public static Bitmap getRoundCorBmp(Bitmap bmp, float rx, float ry){
		int w=bmp.getWidth(), h=bmp.getHeight();
		Bitmap newbmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas canvas = new Canvas(newbmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF rect = new RectF(0, 0, w, h);
		canvas.drawRoundRect(rect, rx, ry, paint);
		// SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, so the mask must
		// be drawn before the bitmap.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bmp, 0, 0, paint);
		return newbmp;
	}

}
