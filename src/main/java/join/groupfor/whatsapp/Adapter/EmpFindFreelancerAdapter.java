/*
 * Shows a list of groups, one row per Value, with the group's name and a "Join Group" label.
 * Tapping the label opens JoinGroupActivity and passes that entry's name, link and category as
 * extras. The adapter reads the list it is given and does not modify it, so the list's size is the
 * row count.
 */
package join.groupfor.whatsapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import join.groupfor.whatsapp.JoinGroupActivity;
import join.groupfor.whatsapp.Pojo.Value;
import join.groupfor.whatsapp.R;

public class EmpFindFreelancerAdapter extends RecyclerView.Adapter<EmpFindFreelancerAdapter.ViewHolder> {
    ArrayList<Value> valueArrayList = new ArrayList<>();
    /**
     * profile_image and parentLayout are assigned by every ViewHolder constructor, so they hold
     * the views of the most recently created row, not of any particular row.
     */
    ImageView profile_image;
    LinearLayout parentLayout;
    private Context mContext;

    public EmpFindFreelancerAdapter(Context context, ArrayList<Value> valueArrayList) {
        this.valueArrayList = valueArrayList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_findfreelancer_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the name and the label are bound here; the tagline and image views keep whatever
        // the inflated layout gives them.
        holder.imageName.setText(valueArrayList.get(position).getName());
        holder.phonenumber.setText("\u2706" + "  Join Group");
        holder.phonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the position captured when the row was bound, so the list must
                // still have an entry at that index when the label is clicked.
                Log.d("Jordan",valueArrayList.get(position).getLink());
                Intent intent = new Intent(mContext, JoinGroupActivity.class);
                intent.putExtra("Name_", valueArrayList.get(position).getName());
                intent.putExtra("Link_", valueArrayList.get(position).getLink());
                intent.putExtra("Category_", valueArrayList.get(position).getCategory());
                mContext.startActivity(intent);
            }
        });
    }
    @Override
    public long getItemId(int position) {
        // Item ids are the positions, so an id identifies a slot in the list, not a particular
        // group.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position and creates a new one for each other position.
        return position;
    }

    @Override
    public int getItemCount() {
        return valueArrayList.size();
    }
    /**
     * Looks up the row's views once, so binding does not search the layout again; tagline is found
     * but this adapter never sets it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView imageName, tagline, phonenumber;

        public ViewHolder(View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            imageName = itemView.findViewById(R.id.image_name);
            tagline = itemView.findViewById(R.id.tagline);
            phonenumber = itemView.findViewById(R.id.phonenumber);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
