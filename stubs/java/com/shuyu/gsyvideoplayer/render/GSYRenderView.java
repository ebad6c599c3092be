// Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu:gsyVideoPlayer-java), which no registry serves: the
// player's TextureView (nothing is decoded into it), sized by GSYVideoType's show type.
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * This always renders into a TextureView and sizes it only from the container and the show type.
 * The library chooses a TextureView, SurfaceView or GL view by GSYVideoType's render type, and
 * measures using the video's own size.
 */
public class GSYRenderView {
    private final TextureView mTextureView;

    public GSYRenderView(GSYBaseVideoPlayer player) {
        mTextureView = new TextureView(player.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int type = GSYVideoType.getShowType();
                if (type == GSYVideoType.SCREEN_TYPE_16_9 || type == GSYVideoType.SCREEN_TYPE_4_3) {
                    float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9 : 4f / 3;
                    if (width > height * ratio) {
                        width = (int) (height * ratio);
                    } else {
                        height = (int) (width / ratio);
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                player.onSurfaceAvailable(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                player.onSurfaceSizeChanged(new Surface(surface), width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public View getRenderView() {
        return mTextureView;
    }

    public void setRotation(float rotation) {
        mTextureView.setRotation(rotation);
    }

    public void setTransform(Matrix transform) {
        mTextureView.setTransform(transform);
    }

    public int getWidth() {
        return mTextureView.getWidth();
    }

    public int getHeight() {
        return mTextureView.getHeight();
    }

    public void requestLayout() {
        mTextureView.requestLayout();
    }

    public void invalidate() {
        mTextureView.invalidate();
    }
}
