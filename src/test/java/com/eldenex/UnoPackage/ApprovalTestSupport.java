package com.eldenex.UnoPackage;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;

import java.util.Map;

/** What the approval screens' tests share: the approval inbox of a home-screen card, and its rows. */
public abstract class ApprovalTestSupport extends AppTestSupport {

    /**
     * The approval inbox of the user's home-screen card of a bucket (EO, TS, ...): the card's row of the
     * "My Approval" buckets handed to FN_CallApproval as the card does.
     */
    protected commonapprovalActivity inbox(String userId, String password, String bucket) throws Exception {
        MainNavigationDrawerActivity home = home(userId, password);
        // The card row of the user and bucket; the assert names both when there is none.
        Map<String, String> card = server.db().first("SELECT * FROM MB_APPROVALBUCKET_EXPENSE WHERE USERID = ? AND VOUCHERTYPE = ?",
                userId, bucket);
        assertNotNull("no " + bucket + " card for " + userId, card);
        // Called with the card's own values, as a tap on the card would call it.
        home.FN_CallApproval(card.get("MODULE_ID"), card.get("MENUSLNO"), card.get("FILTERVOUCHERNO"), card.get("VOUCHERTYPE"),
                card.get("UNIT"));
        return started(home, commonapprovalActivity.class);
    }

    /** The view of a row of the inbox's list. */
    protected static View row(commonapprovalActivity inbox, int position) {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the row must be
        // on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
