/*
 * Adapter used for both the history list and the hint list, with one cell_previous_search row per
 * SearchInputModel. Hint rows bold their leading characters up to the length of the current query
 * and hide the icon. All other rows show plain text with the icon. A tap sends the row position to
 * an Action<Integer> listener. The setters do not refresh the list, so callers set the models and
 * query and then call notifyDataSetChanged themselves.
 */
package pl.cysator.answer.dashboard.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.common.helpers.CustomTypefaceSpan;
import pl.cysator.answer.dashboard.search.model.SearchInputModel;

public class SearchInputAdapter extends RecyclerView.Adapter<SearchInputAdapter.SearchInputVH> {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<SearchInputModel> searchInputModels;
    private Action<Integer> itemClickListener;
    private String query;
    private Context context;
    /**
     * Loaded once per adapter in the constructor rather than once per row.
     */
    Typeface exoBold;

    public SearchInputAdapter(Context context) {
        // Starts with no models, so the list is empty until setSearchInputModels is called.
        this(null, context);
    }

    public SearchInputAdapter(List<SearchInputModel> searchInputModels, Context context) {
        this.searchInputModels = searchInputModels;
        this.context = context;
        exoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Exo2-Bold.otf");

    }

    @Override
    public SearchInputVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_previous_search, parent, false);

        return new SearchInputVH(view);
    }

    @Override
    public void onBindViewHolder(SearchInputVH holder, int position) {
        SearchInputModel model = searchInputModels.get(position);

        // A hint row needs a non-null query set through setQuery, because createHintSpannedString
        // reads its length.
        if (model.getType() == SearchInputModel.TYPE.HINT_SEARCH) {
            holder.searchInputTv.setText(createHintSpannedString(model.getQuery(), query));
            holder.iconIv.setVisibility(View.INVISIBLE);
        } else {
            holder.searchInputTv.setText(model.getQuery());
            holder.iconIv.setVisibility(View.VISIBLE);

        }
        // The listener gets the position recorded when this row was last bound, and nothing is
        // sent if no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onAction(position);
            }
        });
    }

    // Bolds the part of the hint that matches the typed query length
    private SpannableString createHintSpannedString(String hint, String query) {
        SpannableString spannableString = new SpannableString(hint);
        // Example: hint "sneakers" with query "sne" bolds characters 0 to 3. With a 9-character
        // query the end is capped at the hint's 8, so the whole hint is bold. An empty query gives
        // an empty span.
        spannableString.setSpan(new CustomTypefaceSpan("", exoBold), 0, Math.min(query.length(), hint.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return searchInputModels != null ? searchInputModels.size() : 0;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards.
     */
    public void setSearchInputModels(List<SearchInputModel> searchInputModels) {
        this.searchInputModels = searchInputModels;
    }

    public void setItemClickListener(Action<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    static class SearchInputVH extends RecyclerView.ViewHolder {
        @BindView(R.id.search_input_tv)
        public TextView searchInputTv;
        @BindView(R.id.icon_iv)
        public ImageView iconIv;

        /**
         * ButterKnife fills searchInputTv and iconIv from the row view here, so both can be used
         * as soon as the holder exists.
         */
        public SearchInputVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
