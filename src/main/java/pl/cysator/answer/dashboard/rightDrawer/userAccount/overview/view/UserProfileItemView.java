/*
 * A vertical LinearLayout that inflates a title and content pair of TextViews and fills them from
 * XML attributes or from the setters. Every constructor leads into the three-argument one, which
 * inflates the layout, binds the views and only then reads the attributes, so the TextViews exist
 * before init uses them.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class UserProfileItemView extends LinearLayout {

    public static final String TAG = UserProfileItemView.class.getSimpleName();

    @BindView(R.id.text_item_title)
    TextView textItemTitle;
    @BindView(R.id.text_item_content)
    TextView textItemContent;

    private String title;
    private String content;

    public UserProfileItemView(Context context) {
        this(context, null);
    }

    public UserProfileItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_user_profile_item, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributesFromXml = context.obtainStyledAttributes(
                attrs,
                R.styleable.UserProfileItemView
        );

        // Indices within the UserProfileItemView styleable
        try {
            // These indices must follow the attribute order of the UserProfileItemView styleable;
            // changing that declaration without updating them reads the wrong attribute.
            title = attributesFromXml.getString(1);
            content = attributesFromXml.getString(0);

        } finally {
            // recycle sits in finally so the TypedArray is released even if a read throws.
            attributesFromXml.recycle();
        }

        // A missing or empty attribute keeps the text the inflated layout already has, whereas
        // setTitle and setContent below set the text even for null or empty values.
        if (!TextUtils.isEmpty(title)) {
            textItemTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            textItemContent.setText(content);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        textItemTitle.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        textItemContent.setText(content);
    }
}
