/*
 * Spinner adapter over a private copy of string options that tracks the selected position itself,
 * optionally with a hint string kept as the first entry. getView renders the closed spinner with
 * the selected option and records the position shown; getDropDownView renders each open row,
 * marking the selected one and putting an arrow on the first. An error flag tints the separator
 * red and an enabled flag sets the label's enabled state.
 */
package pl.cysator.answer.firstLaunch.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;

public class SpinnerAdapter extends BaseAdapter {

    public static final int ADDITIONAL_HINT_SPACE = 1;

    private List<String> optionsList;
    private int selectedItemPosition;
    private boolean errorState;
    private String firstAsHint;
    private boolean keep;

    private boolean enabled = true;

    public SpinnerAdapter(List<String> optionsList) {
        // Copied, so later changes to the caller's list do not reach the adapter; the selection
        // starts at the first item.
        this.optionsList = new ArrayList<>(optionsList);
        selectedItemPosition = 0;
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
        // Ids are positions, so they shift whenever a hint entry is added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spinner_dropdown, parent, false);
            holder = new ViewHolder(view);

            // The holder rides on the row view's tag so a recycled convertView reuses its bound
            // children.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Drop the hint entry once a real item is chosen, unless the hint is meant to stay
        if ((position != 0) || (firstAsHint == null)) {
            // Example: options [hint, A, B], keep false, getView(2): the selection becomes 2,
            // removing the hint leaves [A, B], and the decrement moves it to 1, still B.
            selectedItemPosition = position;

            if (!keep && firstAsHint != null) {
                optionsList.remove(0);
                firstAsHint = null;
                selectedItemPosition--;

            }
        }

        TextView tvItem = holder.optionName;

        holder.triangleIcon.setVisibility(View.VISIBLE);
        tvItem.setText(optionsList.get(selectedItemPosition));
        // The label is marked selected for any real option and unselected only while the hint at
        // index 0 is the one shown.
        tvItem.setSelected(selectedItemPosition > 0 || firstAsHint == null);
        tvItem.setEnabled(isEnabled());

        if (selectedItemPosition == -1 && !keep) {
            notifyDataSetChanged();
        }

        int separatorColor = errorState ? R.color.red : R.color.pinkish_grey;

        holder.separatorView.setBackgroundColor(getColor(tvItem.getContext(), separatorColor));

        return holder.itemView;
    }

    private int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public void setFirstAsHint(String firstAsHint) {

        this.firstAsHint = firstAsHint;
        // Each call prepends another entry and sets keep, so getView never removes the hint
        // afterwards; a second call leaves two hint entries.
        optionsList.add(0, firstAsHint);
        keep = true;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;

        notifyDataSetChanged();
    }

    public void setOptionItems(List<String> optionItems) {

        optionsList = new ArrayList<>(optionItems);
        // The hint is put back in front of the new items, and a selection past the new end falls
        // back to 0.
        if (firstAsHint != null) {
            optionsList.add(0, firstAsHint);
        }
        if (selectedItemPosition >= optionsList.size()) {
            selectedItemPosition = 0;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spinner_dropdown, parent, false);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TextView tvItem = holder.optionName;
        tvItem.setText(optionsList.get(position));

        if (position == 0) {
            holder.triangleIcon.setRotation(0);
            holder.triangleIcon.setVisibility(View.VISIBLE);
            // The first row's arrow is reset to 0 degrees and animated to 180, turning it over
            // while the list is open.
            holder.triangleIcon.animate()
                    .rotation(180);
        } else {
            holder.triangleIcon.setVisibility(View.GONE);
        }

        // The last row hides its separator but keeps its space, since INVISIBLE is used rather
        // than GONE.
        holder.separatorView.setVisibility(position == optionsList.size() - 1 ?
                View.INVISIBLE : View.VISIBLE);

        Context context = tvItem.getContext();
        int horizontalPadding = (int) context.getResources().getDimension(R.dimen.margin_medium);
        holder.itemView.setPadding(horizontalPadding,
                holder.itemView.getPaddingTop(),
                horizontalPadding,
                holder.itemView.getPaddingBottom());

        holder.optionName.setSelected(shouldBeSelected(position));

        return holder.itemView;
    }

    private boolean shouldBeSelected(int position) {
        // The hint row at 0 is never shown as selected.
        return selectedItemPosition == position && (position != 0 || firstAsHint == null);
    }

    public void setItemAsSelected(String item) {
        // With duplicate strings the last match wins and each match triggers a refresh; no match
        // leaves the selection as it was.
        for (int i = 0; i < optionsList.size(); i++) {
            if (optionsList.get(i)
                    .equals(item)) {
                selectedItemPosition = i;
                notifyDataSetChanged();
            }
        }
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public class ViewHolder {

        private View itemView;
        @BindView(R.id.tv_tinted_spinner)
        TextView optionName;
        @BindView(R.id.triangle_icon)
        ImageView triangleIcon;
        @BindView(R.id.separator_line_view)
        View separatorView;


        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
