/*
 * Supplies a spinner of color options. getView draws the closed face and getDropDownView draws
 * each row of the open list; both inflate item_color_dropdown and reuse rows through a ViewHolder
 * kept in the view tag. The two methods share selectedItem: getView writes it and getDropDownView
 * reads it to mark the chosen row. shouldShowColor decides whether a row shows its swatch. Swatch
 * images load through Picasso, with a fallback drawable for empty or failing URLs.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.cysator.answer.R;

public class ColorSpinnerAdapter extends BaseAdapter {

    private List<ColorSpinnerItem> optionsList;
    /**
     * Index of the option shown on the closed face; it starts at 0 and is changed only inside
     * getView.
     */
    private int selectedItem;
    private String featureName;

    public ColorSpinnerAdapter(List<ColorSpinnerItem> optionsList, String featureName) {
        this.optionsList = optionsList;
        this.featureName = featureName;
        this.selectedItem = 0;
    }

    @Override
    public int getCount() {
        return optionsList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and binds only when there is no row to reuse; a recycled convertView already
        // carries its holder in its tag, and the cast below relies on every row having been built
        // here.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_dropdown, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Position 0 keeps the previous choice and any other position replaces it: getView(3) sets
        // selectedItem to 3, and a later getView(0) still shows option 3.
        selectedItem = position==0? selectedItem:position;
        ColorSpinnerItem option = optionsList.get(selectedItem);

        viewHolder.optionName.setText(option.getName());
        viewHolder.optionName.setTextColor(ContextCompat.getColor(parent.getContext(),
                shouldShowColor(selectedItem) ? R.color.black : R.color.warm_grey_two ));
        viewHolder.frameColorBackground.setVisibility(shouldShowColor(selectedItem) ? View.VISIBLE : View.GONE);

        if (shouldShowColor(selectedItem)) {
            viewHolder.frameColorBackground.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
            // An empty URL sets the unavailable drawable directly without a Picasso request; a
            // failed load falls back to the same drawable.
            if (!option.getUrl().isEmpty()) {
                Picasso.with(parent.getContext()).load(option.getUrl()).error(R.drawable.img_product_details_color_unavailable).into(viewHolder.viewColor);
            } else {
                viewHolder.viewColor.setImageResource(R.drawable.img_product_details_color_unavailable);
            }
        }

        viewHolder.triangleIcon.setVisibility(View.VISIBLE);

        viewHolder.triangleIcon.setPadding(0,0,(int) parent.getContext().getResources().getDimension(R.dimen.margin_medium),0);

        // Forces left padding to 0 and keeps top, right and bottom, while getDropDownView gives
        // both sides margin_medium on the same layout.
        viewHolder.itemView.setPadding(0, viewHolder.itemView.getPaddingTop(),viewHolder.itemView.getPaddingRight(), viewHolder.itemView.getPaddingBottom());

        viewHolder.triangleIcon.setImageResource(R.drawable.arrow_down);

        return viewHolder.itemView;
    }

    /**
     * With a non-empty featureName, row 0 gets false and is drawn as grey text with no swatch;
     * with a null or empty featureName, every row, including 0, gets true.
     */
    private boolean shouldShowColor(int position) {
        return position != 0 || TextUtils.isEmpty(featureName);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_dropdown, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ColorSpinnerItem option = optionsList.get(position);

        viewHolder.optionName.setText(option.getName());
        // Only the row at selectedItem gets black text, so the open list marks the option shown on
        // the closed face.
        viewHolder.optionName.setTextColor(parent.getResources().getColor(position == selectedItem ? R.color.black : R.color.warm_grey_two ));

        if (shouldShowColor(position)) {
            // The chosen row gets a black frame behind its swatch and every other row a white_two
            // frame.
            viewHolder.frameColorBackground.setBackgroundColor(parent.getResources().getColor(position != selectedItem ? R.color.white_two : R.color.black));
            if (!option.getUrl().isEmpty()) {
                Picasso.with(parent.getContext()).load(option.getUrl()).error(R.drawable.img_product_details_color_unavailable).into(viewHolder.viewColor);
            } else {
                viewHolder.viewColor.setImageResource(R.drawable.img_product_details_color_unavailable);
            }
        }
        // When the swatch is hidden, a recycled row keeps its old image, but it cannot be seen
        // because the frame is GONE.
        viewHolder.frameColorBackground.setVisibility(shouldShowColor(position) ? View.VISIBLE : View.GONE);
        viewHolder.triangleIcon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // INVISIBLE, unlike GONE, keeps the separator's layout space on the last row.
        viewHolder.separator.setVisibility(isNotLast(position) ? View.VISIBLE : View.INVISIBLE);

        Context context = viewHolder.itemView.getContext();
        viewHolder.itemView.setPadding(
                (int) context.getResources().getDimension(R.dimen.margin_medium),
                viewHolder.itemView.getPaddingTop(),
                (int) context.getResources().getDimension(R.dimen.margin_medium),
                viewHolder.itemView.getPaddingBottom());
        return viewHolder.itemView;
    }

    private boolean isNotLast(int position) {
        return position != optionsList.size() - 1;
    }


    /**
     * Caches one row's views so that reused rows skip the lookups; ButterKnife.bind fills the
     * annotated fields in the constructor.
     */
    public class ViewHolder {

        @BindView(R.id.frame_color_background)
        FrameLayout frameColorBackground;
        @BindView(R.id.view_color)
        ImageView viewColor;
        @BindView(R.id.option_name)
        TextView optionName;
        @BindView(R.id.triangle_icon)
        ImageView triangleIcon;
        @BindView(R.id.separator)
        View separator;

        private View itemView;


        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
