/*
 * Loads a Drawable from a resource id with the given Context.
 */
package pl.cysator.answer.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public interface LocalImageLoader {

    Drawable loadDrawableFromResources(Context ctx, @DrawableRes int resId);
}
