/*
 * Builds a fixed list of twenty categories and shows them as a two-column grid of cards. onCreate
 * inflates the layout, turns on the up arrow, then calls addCategories, which fills six parallel
 * lists and ends by calling initRecyclerView, so the adapter is created only once every list is
 * complete. The lists are handed to LikesAdapter in a fixed order, and index i in each list
 * describes the same card. Pressing the up arrow acts like the back button.
 */
package join.groupfor.whatsapp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import join.groupfor.whatsapp.Adapter.LikesAdapter;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Six parallel lists: each category adds exactly one entry to every list, so a missing or
     * extra add in any block shifts all later cards out of line.
     */
    private ArrayList<Integer> mImageUrls = new ArrayList<>();
    private ArrayList<String> mNames = new ArrayList<>();
    /**
     * Holds numbers as strings ("1", "2", and so on), not as ints.
     */
    private ArrayList<String> mAge = new ArrayList<>();
    private ArrayList<String> mRelation = new ArrayList<>();
    private ArrayList<String> mPnumber = new ArrayList<>();
    private ArrayList<String> mLocation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the view with id recyclerv_view, which initRecyclerView looks
        // up.
        setContentView(R.layout.activity_country);
        // Assumes the activity theme supplies an action bar; if it does not, getSupportActionBar
        // returns null and this call throws a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addCategories();

    }

    /**
     * Each block of six adds defines one category, in the order the cards appear: drawables i1 to
     * i20 pair with the names in sequence, so position 0 is i1 with "BUSINESS & FINANCE" and
     * position 19 is i20 with "OTHER".
     */
    private void addCategories() {
        mImageUrls.add(R.drawable.i1);
        mNames.add("BUSINESS & FINANCE");
        mAge.add("1");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");


        mImageUrls.add(R.drawable.i2);
        mNames.add("VIDEO & AUDIO");
        mAge.add("2");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i3);
        mNames.add("BUY & SELL");
        mAge.add("3");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i4);
        mNames.add("DATING & LOVE");
        mAge.add("4");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i5);
        mNames.add("FITNESS & YOGA");
        mAge.add("5");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i6);
        mNames.add("PETS & ANIMALS");
        mAge.add("6");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i7);
        mNames.add("ART & DESIGN");
        mAge.add("7");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i8);
        mNames.add("NEW FRIENDS");
        mAge.add("8");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i9);
        mNames.add("FUNNY");
        mAge.add("9");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i10);
        mNames.add("EDUCATION & SCHOOL");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i11);
        mNames.add("ENTERTAINMENTS");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i12);
        mNames.add("FOOD & DRINKS");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i13);
        mNames.add("NEWS & POLITICS");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i14);
        mNames.add("SPORTS");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i15);
        mNames.add("SPIRITUAL");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i16);
        mNames.add("COMMUNITY");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i17);
        mNames.add("PLACES & TRAVELS");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i18);
        mNames.add("SCIENCE & TECHNOLOGY");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i19);
        mNames.add("MEDICAL");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        mImageUrls.add(R.drawable.i20);
        mNames.add("OTHER");
        mAge.add("10");
        mRelation.add("0");
        mLocation.add("New Delhi");
        mPnumber.add("+00 00 00000000");

        // Runs last so the adapter is built from lists that already hold all twenty entries.
        initRecyclerView();
    }

    /**
     * Silences the lint check on setOrientation, which flags LinearLayoutManager.VERTICAL when it
     * is passed to a GridLayoutManager.
     */
    @SuppressLint("WrongConstant")
    private void initRecyclerView() {

        RecyclerView recyclerview = findViewById(R.id.recyclerv_view);
        // With nested scrolling off, the list does not share scroll events with a scrolling
        // parent.
        recyclerview.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout when items change.
        recyclerview.setHasFixedSize(true);

        // Argument order must match what LikesAdapter expects, because every argument is a list of
        // the same kind.
        LikesAdapter adapter = new LikesAdapter(this, mImageUrls, mNames, mAge, mRelation, mPnumber, mLocation);
        recyclerview.setAdapter(adapter);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutmanager);

        int spanCount = 2;

        // Two spans: the twenty cards fill ten rows, so positions 0 and 1 share the first row and
        // position 19 sits in the right column of the tenth row.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, spanCount);

        gridlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // The last setLayoutManager call decides the layout, so this grid replaces the manager set
        // just above.
        recyclerview.setLayoutManager(gridlayoutmanager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow turned on in onCreate; any other item goes to the
        // superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
