package com.norbetro.educationapp.Base;

/**
 * Interface for FragmentActivity hosting fragments needing to
 * control back operation.
 */
public interface ContinueSelectInterface {
    /**
     * Called from each fragment's onStart with the fragment that just started.
     */
    void setSelectedContinueFragment(BaseQuestionContinueFragment selectedContinueFragment);
}
