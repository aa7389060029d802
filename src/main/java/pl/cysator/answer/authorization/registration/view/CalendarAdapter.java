/*
 * Supplies the month pages for the calendar dialog's month pager: one TextView page per month
 * name, with the page at selectedItemPosition drawn black and the rest grey.
 */
package pl.cysator.answer.authorization.registration.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import pl.cysator.answer.R;

public class CalendarAdapter extends PagerAdapter {

    public static final String TAG = "CalendarAdapter";

    private List<String> months;
    private int selectedItemPosition;

    public CalendarAdapter(List<String> months, int selectedItemPosition) {
        this.months = months;
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    /**
     * Inflates a fresh page each time and tags it with its position, which
     * CalendarDialog.changeSelectedItemColor reads to recolour pages after a swipe; the colour set
     * here only reflects the position given at construction.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
            .inflate(R.layout.item_calendar_month, container, false);
        TextView textMonth = view.findViewById(R.id.text_month);
        textMonth.setText(months.get(position));
        textMonth.setTextColor(container.getContext().getResources().getColor(position == selectedItemPosition ? R.color.black : R.color.warm_grey_two));
        container.addView(view);
        view.setTag(position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are keyed by the view itself, since instantiateItem returns the inflated view as its
     * key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
