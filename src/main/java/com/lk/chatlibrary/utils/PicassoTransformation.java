package com.lk.chatlibrary.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformations for chat pictures.
 */
public class PicassoTransformation {

    /**
     * Scales the picture to at most 140dp on its longest side and cuts it to a chat bubble: rounded
     * corners and a small arrow near the top, on the right for the user's own messages and on the
     * left for the others'.
     *
     * @param self true for the user's own message
     */
    public static Transformation getChat(boolean self, Resources resources) {
        float density = resources.getDisplayMetrics().density;
        return new ChatBubbleTransformation(self, (int) (140 * density), 6 * density, 6 * density,
                12 * density);
    }

    private static class ChatBubbleTransformation implements Transformation {
        private final boolean self;
        private final int maxSide;
        private final float radius;
        private final float arrowWidth;
        private final float arrowTop;

        ChatBubbleTransformation(boolean self, int maxSide, float radius, float arrowWidth, float arrowTop) {
            this.self = self;
            this.maxSide = maxSide;
            this.radius = radius;
            this.arrowWidth = arrowWidth;
            this.arrowTop = arrowTop;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            float scale = Math.min(1f, (float) maxSide / Math.max(width, height));
            int bodyWidth = Math.max(1, Math.round(width * scale));
            int bodyHeight = Math.max(1, Math.round(height * scale));
            int outWidth = bodyWidth + (int) Math.ceil(arrowWidth);

            Bitmap result = Bitmap.createBitmap(outWidth, bodyHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            // The picture fills the bubble body; the arrow shows the picture's edge beside it.
            float bodyLeft = self ? 0 : arrowWidth;
            Matrix matrix = new Matrix();
            matrix.setScale((float) bodyWidth / width, (float) bodyHeight / height);
            matrix.postTranslate(bodyLeft, 0);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);

            Path path = new Path();
            path.addRoundRect(new RectF(bodyLeft, 0, bodyLeft + bodyWidth, bodyHeight), radius, radius, Path.Direction.CW);
            float arrowY = Math.min(arrowTop, Math.max(0, bodyHeight - arrowWidth * 2));
            Path arrow = new Path();
            if (self) {
                arrow.moveTo(bodyWidth, arrowY);
                arrow.lineTo(outWidth, arrowY + arrowWidth);
                arrow.lineTo(bodyWidth, arrowY + arrowWidth * 2);
            } else {
                arrow.moveTo(arrowWidth, arrowY);
                arrow.lineTo(0, arrowY + arrowWidth);
                arrow.lineTo(arrowWidth, arrowY + arrowWidth * 2);
            }
            arrow.close();
            path.addPath(arrow);
            canvas.drawPath(path, paint);

            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "chat_bubble(self=" + self + ",max=" + maxSide + ")";
        }
    }
}
