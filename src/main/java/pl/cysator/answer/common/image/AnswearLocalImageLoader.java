/*
 * Loads drawables by resource id and keeps each first-loaded instance in a WeakHashMap, whose
 * entries the garbage collector may drop.
 */
package pl.cysator.answer.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import java.util.Map;
import java.util.WeakHashMap;

public class AnswearLocalImageLoader implements LocalImageLoader {

    private Map<Integer, Drawable> drawableMap = new WeakHashMap<>();


    @Override
    public Drawable loadDrawableFromResources(Context ctx, @DrawableRes int resId) {
        // The key check can pass while the value or its constant state is null; the resource is
        // then loaded again without being cached again.
        if(drawableMap.containsKey(resId)){
            // Every caller gets its own Drawable built from the cached constant state.
            Drawable cached = drawableMap.get(resId);
            Drawable.ConstantState state = cached == null ? null : cached.getConstantState();
            return state != null ? state.newDrawable(ctx.getResources()) : ctx.getDrawable(resId);
        }else {
            Drawable drawable = ctx.getDrawable(resId);
            // The first caller receives the same instance that is cached.
            drawableMap.put(resId, drawable);
            return drawable;
        }
    }
}
