/*
 * A vertical LinearLayout showing a section header with a title, an action icon, an optional
 * remove icon and an optional selection checkbox, configured from XML attributes and later from
 * public setters. The three-argument constructor inflates, binds, applies attributes and then
 * attaches click handlers that read the listener fields at click time, so listeners can be set or
 * replaced any time after construction and a null listener ignores the click.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class UserProfileSectionView extends LinearLayout {

    public static final String TAG = UserProfileSectionView.class.getSimpleName();

    @BindView(R.id.text_section_title)
    TextView textSectionTitle;
    @BindView(R.id.image_section_icon_action)
    ImageView imageSectionIcon;
    @BindView(R.id.image_section_icon_remove)
    ImageView imageSectionIconRemove;
    @BindView(R.id.checkbox_selection)
    ImageView checkboxSelection;

    private String title;
    private int icon_resource;
    private boolean isSelected;
    private boolean isActionButtonEnabled;

    /**
     * Both fields use one interface: the action icon calls the first, the remove icon the second.
     */
    private ActionIconClickListener actionIconClickListener;
    private ActionIconClickListener removeIconClickListener;

    public UserProfileSectionView(Context context) {
        this(context, null);
    }

    public UserProfileSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_user_profile_section, this);
        // bind must follow inflate, since the bound views are children of the inflated layout;
        // init and initListeners rely on these fields.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);

        init(context, attrs);
        initListeners();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributesFromXml = context.obtainStyledAttributes(
                attrs,
                R.styleable.UserProfileSectionView
        );

        boolean canBeRemoved;
        boolean canBeSelected;

        // Indices within the UserProfileSectionView styleable
        try {
            // These indices must follow the attribute order of the UserProfileSectionView
            // styleable; the icon defaults to R.drawable.edit and each boolean to false when
            // absent.
            title = attributesFromXml.getString(4);
            icon_resource = attributesFromXml.getResourceId(3, R.drawable.edit);
            canBeRemoved = attributesFromXml.getBoolean(0, false);
            canBeSelected = attributesFromXml.getBoolean(1, false);
            isSelected = attributesFromXml.getBoolean(2, false);

        } finally {
            attributesFromXml.recycle();
        }

        if (!TextUtils.isEmpty(title)) {
            textSectionTitle.setText(title);
        }

        // The icon is set in every case, to the XML value or the default, unlike the title, which
        // keeps the layout's text when the attribute is empty.
        imageSectionIcon.setImageResource(icon_resource);

        setCanBeRemoved(canBeRemoved);

        setCanBeSelected(canBeSelected);
        // The XML selected state is applied only to selectable sections; otherwise the checkbox
        // image and title colour stay as the layout defines them.
        if (canBeSelected) {
            setSelected(isSelected);
        }
    }

    private void initListeners() {
        imageSectionIcon.setOnClickListener(v -> {
            if (actionIconClickListener != null) {
                actionIconClickListener.onActionIconClick();
            }
        });

        imageSectionIconRemove.setOnClickListener(v -> {
            if (removeIconClickListener != null) {
                removeIconClickListener.onActionIconClick();
            }
        });
    }

    private void setCanBeRemoved(boolean canBeRemoved) {
        if (canBeRemoved) {
            imageSectionIconRemove.setVisibility(View.VISIBLE);
        } else {
            imageSectionIconRemove.setVisibility(View.GONE);
        }
    }

    public void setCanBeSelected(boolean canBeSelected) {
        checkboxSelection.setVisibility(canBeSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the flag, swaps the checkbox drawable and colours the title black when selected or
     * warm_grey_two when not.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;

        checkboxSelection.setImageResource(isSelected ?
                R.drawable.drawable_checkbox_checked :
                R.drawable.drawable_checkbox_unchecked);

        textSectionTitle.setTextColor(ContextCompat.getColor(getContext(), isSelected ?
                R.color.black :
                R.color.warm_grey_two
        ));
    }

    /**
     * Replaces the action icon with add or add_grey, overriding any icon from XML or
     * setActionIcon, and enables or disables the icon, so a disabled icon does not reach the
     * action listener.
     */
    public void setActionButtonEnabled(boolean isActionButtonEnabled) {
        this.isActionButtonEnabled = isActionButtonEnabled;
        imageSectionIcon.setEnabled(isActionButtonEnabled);
        imageSectionIcon.setImageResource(isActionButtonEnabled ?
                R.drawable.add :
                R.drawable.add_grey
        );
    }

    public void setActionClickListener(ActionIconClickListener actionIconClickListener) {
        this.actionIconClickListener = actionIconClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
        textSectionTitle.setText(title);
    }

    public void setRemoveIconClickListener(ActionIconClickListener removeIconClickListener) {
        this.removeIconClickListener = removeIconClickListener;
    }

    public void setActionIcon(int iconResId){
        imageSectionIcon.setImageResource(iconResId);
    }

    /**
     * These change only visibility, like setCanBeRemoved, which is private and called only from
     * init.
     */
    public void hideRemoveIcon(){
        imageSectionIconRemove.setVisibility(GONE);
    }

    public void showRemoveIcon(){
        imageSectionIconRemove.setVisibility(VISIBLE);
    }

    public interface ActionIconClickListener {
        void onActionIconClick();
    }
}
