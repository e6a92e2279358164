/*
 * Supplies images for HTML text shown in a TextView. Each image source gets a placeholder drawable
 * at once, and the image loader fills it in when the download finishes. The TextView is then
 * redrawn and its text is set again so the image appears.
 */
package seldara.models.gostudy.utils.onlineexamv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CCImageGetter implements Html.ImageGetter
{ 
    private TextView 	mTargetTxtView;
    private Context		mContext;
    
    public CCImageGetter(TextView mTextView)
    {
    	mTargetTxtView = mTextView;
    }
 
    @Override
    public Drawable getDrawable(String source) 
    {
        // Returned right away with empty bounds, so the image takes no space in the text until
        // loading completes.
        NetUrlDrawable mBitmap=new NetUrlDrawable();
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage)
            {
            	mBitmap.bitmap = loadedImage;
                // The bounds match the bitmap's pixel size, and the text lays out the image span
                // from these bounds.
                mBitmap.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
				mTargetTxtView.invalidate();
				// 重新设置文本，让已加载的图片显示出来
				mTargetTxtView.setText(mTargetTxtView.getText());
            }
        });
        return mBitmap;
    }	

	
	/**
	 * 获取图片的Drawable
	 */
    public class NetUrlDrawable extends BitmapDrawable
	{
		public Bitmap bitmap;

		@Override
		public void draw(Canvas canvas)
		{
			// super draws the BitmapDrawable's own bitmap, which the no-argument constructor
			// leaves null; the loaded image is then drawn at the top-left with the drawable's
			// paint.
			super.draw(canvas);
			if (bitmap != null)
			{
				canvas.drawBitmap(bitmap, 0, 0, getPaint());
			}
		}
	}
    
    
}
