/*
 * Checks the FAQ list against DataSource.getFaqList: each question in order, then one row's answer
 * toggling with its arrow icon. The h2000dp qualifier gives a screen tall enough for every row to
 * be laid out, so each position has a view holder. The list takes no paging.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.huohui.R;
import com.sylatia.huohui.ServerTestBase;
import com.sylatia.huohui.data.DataSource;
import com.sylatia.huohui.model.FaqItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import static android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the FAQ lists the questions; a tap shows the answer, a second tap hides it. */
@Config(qualifiers = "h2000dp")
public class FaqActivityTest extends ServerTestBase {

    @Test
    public void listsQuestionsAndTogglesAnswer() {
        FaqActivity a = Robolectric.buildActivity(FaqActivity.class).setup().get();
        await(() -> true);
        List<FaqItem> faq = DataSource.getFaqList();
        // The two extra adapter items are the header and footer, so question i sits at position i
        // + 1.
        assertEquals(faq.size() + 2, a.xRecyclerView.getAdapter().getItemCount());
        for (int i = 0; i < faq.size(); i++) {
            View row = a.xRecyclerView.findViewHolderForLayoutPosition(i + 1).itemView;
            assertEquals(faq.get(i).getQuestion(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        // Position 2 holds the second question, faq index 1, whose answer starts hidden.
        View row = a.xRecyclerView.findViewHolderForLayoutPosition(2).itemView;
        TextView answer = row.findViewById(R.id.tv_content);
        ImageView arrow = row.findViewById(R.id.iv_arrow);
        assertEquals(View.GONE, answer.getVisibility());
        // One tap shows the answer and swaps the arrow to up; a second hides it and swaps it back.
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(faq.get(1).getAnswer(), answer.getText().toString());
        assertEquals(R.mipmap.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        row.performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(R.mipmap.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // An idle scroll starts no load-more, since the FAQ comes from local data.
        a.xRecyclerView.onScrollStateChanged(SCROLL_STATE_IDLE);
        assertFalse(a.xRecyclerView.isLoadingMore());
    }
}
