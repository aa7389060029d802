/*
 * Feeds a RecyclerView with one flat list built from two lists: position 0 is the premium header,
 * the next rows each show up to three premium brands, then comes the brand header, then one row
 * per brand. getItemViewType, getItemId and onBindViewHolder all recompute this layout from
 * getPremiumRowsCount, so positions shift whenever the premium list changes size. Binding fills
 * holders made in onCreateViewHolder, and clicks on brand rows or premium columns go to one Action
 * callback that setActionCallback must supply before any click.
 */
package pl.cysator.answer.dashboard.brands.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.dashboard.brands.model.entities.BrandModel;
import pl.cysator.answer.dashboard.brands.model.entities.PremiumBrandModel;

public class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "BrandsAdapter";
    public static final int ITEM_TYPE_PREMIUM = 0;
    public static final int ITEM_TYPE_BRAND = 1;
    public static final int ITEM_TYPE_BRAND_HEADER = 2;
    public static final int ITEM_TYPE_PREMIUM_HEADER = 3;
    /**
     * Premium brands per row; it matches the three PremiumBrandView slots in PremiumViewHolder,
     * and every index-to-column step uses it.
     */
    private static final int COLUMN_COUNT = 3;


    private List<PremiumBrandModel> premiumBrands = new ArrayList<>();
    private List<BrandModel> brands = new ArrayList<>();

    private Action<BrandModel> actionCallback;

    public BrandsAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged by getItemId rather
        // than by position.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == ITEM_TYPE_PREMIUM) {
            view = new PremiumViewHolder(layoutInflater.inflate(R.layout.item_premium, parent, false));
        } else if (viewType == ITEM_TYPE_BRAND) {
            view = new BrandViewHolder(layoutInflater.inflate(R.layout.item_brand_row, parent, false));
        } else if (viewType == ITEM_TYPE_BRAND_HEADER) {
            view = new SimpleViewHolder(layoutInflater.inflate(R.layout.item_brand_header, parent, false));
        } else {
            view = new SimpleViewHolder(layoutInflater.inflate(R.layout.item_premium_header, parent, false));
        }
        return view;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_BRAND) {
            // Brand rows start after the premium header, the premium rows and the brand header,
            // hence the offset of two plus the row count: with 7 premium brands (3 rows) position
            // 5 binds brands index 0. Headers need no binding.
            setupBrandRow((BrandViewHolder) holder, position - getPremiumRowsCount() - 2);
            setupListener(holder, position);
        } else if (getItemViewType(position) == ITEM_TYPE_PREMIUM) {
            // Premium rows start at position 1, so position 1 is row 0.
            setupPremium((PremiumViewHolder) holder, position - 1);
        }
    }

    private void setupListener(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_BRAND) {
            holder.itemView.setOnClickListener(v -> {
                // The listener captures the position given at bind time and maps it back to a
                // brand with the same offset as onBindViewHolder.
                actionCallback.onAction(getCorrectItem(position));
            });
        }
    }

    private BrandModel getCorrectItem(int position) {
        return brands.get(position - getPremiumRowsCount() - 2);
    }

    private void setupBrandRow(BrandViewHolder holder, int position) {
        holder.brandName.setText(brands.get(position).getBrandName());
        String letter;
        // The first brand always shows its letter. Later rows compare lowercased first letters;
        // the layout shows every letter in capitals. substring(0, 1) needs a non-empty brand name.
        if(position == 0) {
            letter = brands.get(position).getBrandName().substring(0, 1);
            holder.brandLetter.setVisibility(View.VISIBLE);
        } else {
            String previousLetter = brands.get(position - 1).getBrandName().substring(0, 1).toLowerCase();
            letter = brands.get(position).getBrandName().substring(0, 1).toLowerCase();
            holder.brandLetter.setVisibility(previousLetter.equals(letter) ? View.INVISIBLE : View.VISIBLE);
        }
        holder.brandLetter.setText(letter);
    }

    private void setupPremium(PremiumViewHolder holder, int position) {
        final int positionForPremiumRow = getPositionForPremiumRow(position);
        final int lastPosition = getLastPremiumItemPosition(positionForPremiumRow);

        // Fills the columns for premium indices from row*3 up to the exclusive end; with 7 brands,
        // row 2 covers only index 6.
        for (int i = positionForPremiumRow; i < lastPosition; i++) {
            createPremiumBrandView(holder, premiumBrands.get(i));
            clearLastColumnsIfNeeded(holder, i);
        }
    }

    /**
     * Recycled holders can still show brands from an earlier binding, so when i is the last
     * premium index the unused columns of this final row are blanked: i % 3 == 1 leaves the third
     * column empty, i % 3 == 0 leaves the second and third. With 7 brands the last index 6 gives
     * 0, clearing two columns; a full last row (i % 3 == 2) clears nothing.
     */
    private void clearLastColumnsIfNeeded(PremiumViewHolder holder, int i) {
        if (i == premiumBrands.size() - 1) {
            if (((i % COLUMN_COUNT)) == 1) {
                clearLastItemInRow(holder);
            } else if (((i % COLUMN_COUNT)) == 0) {
                clearOtherRowItens(holder);
            }
        }
    }

    private void clearOtherRowItens(PremiumViewHolder holder) {
        holder.secondBrandView.clearBrandView();
        holder.thirdBrandView.clearBrandView();
    }

    private void clearLastItemInRow(PremiumViewHolder holder) {
        holder.thirdBrandView.clearBrandView();
    }

    private void createPremiumBrandView(PremiumViewHolder holder, PremiumBrandModel premiumBrand) {
        PremiumBrandView premiumBrandView = findProperBrandView(holder, premiumBrand);
        premiumBrandView.withBrand(premiumBrand);
        setPremiumBrandListener(premiumBrandView, premiumBrand);
    }

    private PremiumBrandView findProperBrandView(PremiumViewHolder holder, PremiumBrandModel premiumBrand) {
        // The column comes from the brand's index in premiumBrands modulo 3; indexOf returns the
        // first equal element, so a repeated brand takes its first occurrence's column.
        if (premiumBrands.indexOf(premiumBrand) % COLUMN_COUNT == 0) {
            return holder.firstBrandView;
        } else if (premiumBrands.indexOf(premiumBrand) % COLUMN_COUNT == 1) {
            return holder.secondBrandView;
        } else {
            return holder.thirdBrandView;
        }
    }

    private void setPremiumBrandListener(PremiumBrandView premiumBrandView, PremiumBrandModel premiumBrand) {
        // Premium clicks pass the PremiumBrandModel itself to the Action<BrandModel> callback,
        // which compiles because it is usable as a BrandModel.
        premiumBrandView.setOnClickListener(v -> actionCallback.onAction(premiumBrand));
    }

    @Override
    public int getItemViewType(int position) {
        // With R premium rows: 0 is the premium header, 1..R the premium rows, R+1 the brand
        // header, R+2 onward the brands. With no premium brands R is 0, so position 1 is the brand
        // header.
        if (position == 0) {
            return ITEM_TYPE_PREMIUM_HEADER;
        } else if ((position > 0) && position <= getPremiumRowsCount()) {
            return ITEM_TYPE_PREMIUM;
        } else if (position == getPremiumRowsCount() + 1) {
            return ITEM_TYPE_BRAND_HEADER;
        } else {
            return ITEM_TYPE_BRAND;
        }
    }




    @Override
    public long getItemId(int position) {
        // A premium row's id is the int product of the ids of the brands it shows
        int id = 1;
        if(position == 0) {
            return 0;
        } else if(position == getPremiumRowsCount() + 1) {
            return Integer.MAX_VALUE;
        } else if(position < getPremiumRowsCount() + 1) {
            final int positionId = getPositionForPremiumRow(position);
            final int lastPositionId = getLastPremiumItemPosition(positionId);

            for (int i = positionId; i < lastPositionId; i++) {
                // For example, ids 2, 3 and 5 give 30.
                id *= premiumBrands.get(i).getId();
            }
            return id;
        } else {
            final int id1 = position - getPremiumRowsCount() - 2;
            return brands.get(id1).getId();
        }
    }

    public int getPremiumRowsCount() {
        // Rounds up so a partial last row counts: 7 brands give ceil(7/3.0) = 3 rows, and an empty
        // list gives 0.
        return (int) Math.ceil(premiumBrands.size() / (double) COLUMN_COUNT);
    }

    private int getLastPremiumItemPosition(int firstPosition) {
        // Exclusive end index of a row, capped at the list size: first 6 with 7 brands gives 6 +
        // min(3, 1) = 7.
        return firstPosition + Math.min(COLUMN_COUNT, premiumBrands.size() - firstPosition);
    }

    @Override
    public int getItemCount() {
        // Both header rows are always counted, so an adapter with no data still reports 2 items.
        return brands.size() + getPremiumRowsCount() + 2;
    }

    public void setHeaderModel(List<PremiumBrandModel> premiumBrandModels) {
        // The list is stored by reference, not copied, so the caller's later edits show on the
        // next bind.
        this.premiumBrands = premiumBrandModels;
        notifyItemChanged(0);
    }

    public void setBrands(List<BrandModel> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public void setActionCallback(Action<BrandModel> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public int getPositionForPremiumRow(int row) {
        // Converts a premium row index to the premiumBrands index of its first column: row 2 gives
        // 6.
        return row * COLUMN_COUNT;
    }

    public class PremiumViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.container_premium_brands)
        LinearLayout linearPremium;

        @BindView(R.id.first_brand)
        PremiumBrandView firstBrandView;

        @BindView(R.id.second_brand)
        PremiumBrandView secondBrandView;

        @BindView(R.id.third_brand)
        PremiumBrandView thirdBrandView;

        public PremiumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.text_name)
        TextView brandName;

        @BindView(R.id.text_letter)
        TextView brandLetter;
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
