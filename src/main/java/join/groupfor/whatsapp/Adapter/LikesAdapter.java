/*
 * Shows a list of profiles built from six parallel lists, one row per index, each with the image
 * and name at that index. Tapping a row opens SubCategoryActivity and passes the value from every
 * list at that index as an extra. The row count comes from the names list alone, so every other
 * list must have at least as many entries.
 */
package join.groupfor.whatsapp.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import join.groupfor.whatsapp.R;
import join.groupfor.whatsapp.SubCategoryActivity;

public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.ViewHolder> {
    InterstitialAd interstitialAd;
    /**
     * Holds drawable resource ids, not URLs: binding passes them to setImageResource, and the
     * click sends them as an int extra.
     */
    private ArrayList<Integer> mImageUrls = new ArrayList<>();
    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayList<String> mAge = new ArrayList<>();
    private ArrayList<String> mRelation = new ArrayList<>();
    private ArrayList<String> mPnumber = new ArrayList<>();
    private ArrayList<String> mLocation = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the given lists themselves rather than copies, so later changes to them show up on
     * the next bind. The empty lists from the field initializers are replaced.
     */
    public LikesAdapter(Context mContext, ArrayList<Integer> imageUrls, ArrayList<String> names, ArrayList<String> age, ArrayList<String> relation, ArrayList<String> pnumber, ArrayList<String> location) {
        this.mImageUrls = imageUrls;
        this.mNames = names;
        this.mAge = age;
        this.mRelation = relation;
        this.mPnumber = pnumber;
        this.mLocation = location;
        this.mContext = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_freelancer_profile_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the image and the name are shown; the other four lists are read only when the row
        // is clicked.
        holder.girl_img.setImageResource(mImageUrls.get(position));
        holder.number_f_l.setText(mNames.get(position));

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time at the index captured during binding, so every
                // list must still be that long when the row is tapped.
                int imageurl = mImageUrls.get(position);
                String name = mNames.get(position);
                String pnumber = mPnumber.get(position);
                String location = mLocation.get(position);
                String age = mAge.get(position);
                String relation = mRelation.get(position);

                Intent intent = new Intent(mContext, SubCategoryActivity.class);
                // The image goes as an int extra and the rest as strings. SubCategoryActivity in
                // this document reads only Name_ and uses it as its search term.
                intent.putExtra("Profile_", imageurl);
                intent.putExtra("Name_", name);
                intent.putExtra("Age_", age);
                intent.putExtra("Relation_", relation);
                intent.putExtra("Phone_Number_", pnumber);
                intent.putExtra("Location_", location);
                mContext.startActivity(intent);

            }
        });
    }
    @Override
    public int getItemCount() {
        // If any companion list is shorter than the names list, binding or clicking that row
        // throws IndexOutOfBoundsException at the missing index.
        return mNames.size();
    }

    /**
     * Holds the row's image, its name text and its clickable parent layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView girl_img;
        TextView number_f_l;
        LinearLayout parentLayout;

        /**
         * The layout must give these ids the fields' view types. Otherwise a ClassCastException
         * is thrown when the holder is created.
         */
        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            girl_img = itemView.findViewById(R.id.girl_img);
            number_f_l = itemView.findViewById(R.id.number_f_l);

        }
    }
}
