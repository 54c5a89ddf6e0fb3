// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence: shows its items one after another,
// each when the previous one is dismissed. Progress is kept in SharedPreferences per sequence id,
// so an unfinished sequence resumes where it stopped and a finished one never shows again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence implements IShowcaseListener {

    private static final int FINISHED = -1;

    private final Activity activity;
    private final SharedPreferences prefs;
    private final String key;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
        this.key = "status_" + sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        return addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setContentText(content)
                .setDismissText(dismissText)
                .build());
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        showItem(prefs.getInt(key, 0));
    }

    private void showItem(int position) {
        if (position == FINISHED || position >= items.size()) {
            return;
        }
        MaterialShowcaseView item = items.get(position);
        // Only the delay is taken from the config in this stub, unlike the library, whose sequence
        // hands its whole ShowcaseConfig, colours and shape included, to each item.
        if (config != null) {
            item.delay = config.delay;
        }
        item.listeners.add(this);
        item.show(activity);
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        int next = items.indexOf(showcaseView) + 1;
        prefs.edit().putInt(key, next < items.size() ? next : FINISHED).apply();
        showItem(next);
    }
}
