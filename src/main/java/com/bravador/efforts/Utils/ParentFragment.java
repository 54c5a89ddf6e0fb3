/*
 * Gives fragment screens a shared base for their loading, empty, error and retry views and their
 * dialogs. setupUI reads the stored user to build a bearer token, which stays null when no user is
 * saved. It also reads the localization, wires the no-internet view to the retry listener, resets
 * paging to page 1 with total 0, and builds the loading dialog. Each show and hide method checks
 * its view or dialog for null, so a screen without one of them skips it. The confirm-delete dialog
 * is not built by setupUI, so showConfirmingDialog does nothing until a screen calls
 * initConfirmDeleteDialog.
 */
package com.bravador.efforts.Utils;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.R;

/**
 * The fragment twin of ParentActivity: shared loading, empty, error and retry views, the loading
 * and confirm-delete dialogs, and the signed-in user's token (none for a guest).
 */
public class ParentFragment extends Fragment implements IParentFragmentView {

    public TextView tv_title;
    public View v_actionbar;
    public View v_loading;
    public ProgressBar progress_bar;
    public View v_empty;
    public View v_noInternet;
    public View v_serverError;
    protected TextView tv_cancelMessage;
    protected TextView tv_dialog_title;
    protected Dialog LoadingDialog;
    protected Dialog mConfirmDeleteDialog;
    protected ImageView iv_cancelDeleteDialog;
    protected Button btn_cancelDelete;
    protected Button btn_confirmDelete;
    protected String token;
    protected String language;
    protected Paginate mPaginate;
    IInternetUtility retryClickListener;

    @Override
    public void setupUI() {
        // getUserData returns null when nothing is saved, so a guest leaves token null rather than
        // holding the string "Bearer null".
        Data user = SharedPrefManager.getInstance(getActivity()).getUserData();
        if (user != null)
            token = "Bearer " + user.getToken();
        language = ParentClass.getLocalization(getActivity());
        // The tap is wired only if the screen assigned v_noInternet before calling setupUI. The
        // listener is read on each tap, so setRetryClickListener may come later.
        if (v_noInternet != null)
            v_noInternet.setOnClickListener(v -> {
                if (retryClickListener != null)
                    retryClickListener.onRetryClick();
            });
        // A fresh Paginate on each call means calling setupUI again restarts paging at page 1.
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);
        // requireContext throws when the fragment is not attached, so setupUI has to run while the
        // fragment is attached.
        initLoadingDialog();
    }

    /**
     * Loads the screen's data once the connection is checked; screens that load override it.
     */
    public void getDataAfterInternetCheck() {
    }

    /**
     * Screens register their retry action here, through setRetryClickListener.
     */
    public void onRetryClick() {
    }

    @Override
    public void showProgressDialog() {
        if (v_loading != null)
            v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        if (v_loading != null)
            v_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreProgress() {
        if (progress_bar != null)
            progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreProgress() {
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        if (LoadingDialog != null)
            LoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (LoadingDialog != null)
            LoadingDialog.dismiss();
    }

    @Override
    public void showConfirmingDialog() {
        if (mConfirmDeleteDialog != null)
            mConfirmDeleteDialog.show();
    }

    @Override
    public void hideConfirmingDialog() {
        if (mConfirmDeleteDialog != null)
            mConfirmDeleteDialog.dismiss();
    }

    @Override
    public void getErrorMessage(String error, Throwable t) {
        // All four indicators are hidden first, even when the fragment has since been detached, so
        // no spinner or dialog is left showing after a failed call.
        hideProgressDialog();
        hideLoadMoreProgress();
        hideLoadingDialog();
        hideConfirmingDialog();
        // A detached fragment has no activity to show a toast, so the error is dropped.
        if (getActivity() == null)
            return;
        // A throwable takes precedence, and the error string is then not shown.
        if (t != null)
            ParentClass.handleException(getActivity(), t);
        else
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the retry tap.
     */
    public void setRetryClickListener(IInternetUtility retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    protected void initLoadingDialog() {
        LoadingDialog = new Dialog(requireContext(), R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        // Not cancelable, so the back key cannot close it; only hideLoadingDialog does.
        LoadingDialog.setCancelable(false);
    }

    /**
     * Screens that delete call this themselves. The confirm button gets no listener here, so a tap
     * on it does nothing until the screen attaches one.
     */
    protected void initConfirmDeleteDialog() {
        mConfirmDeleteDialog = new Dialog(requireContext(), R.style.NewDialog1);
        mConfirmDeleteDialog.setContentView(R.layout.view_dilaog_confirm_delete);
        mConfirmDeleteDialog.setCancelable(true);
        iv_cancelDeleteDialog = mConfirmDeleteDialog.findViewById(R.id.iv_cancelDeleteDialog);
        btn_cancelDelete = mConfirmDeleteDialog.findViewById(R.id.btn_cancelDelete);
        btn_confirmDelete = mConfirmDeleteDialog.findViewById(R.id.btn_confirmDelete);
        tv_dialog_title = mConfirmDeleteDialog.findViewById(R.id.tv_dialog_title);
        tv_cancelMessage = mConfirmDeleteDialog.findViewById(R.id.tv_cancelMessage);
        // Both the close icon and the cancel button only dismiss the dialog, and being cancelable
        // also lets the back key close it.
        iv_cancelDeleteDialog.setOnClickListener(v -> mConfirmDeleteDialog.dismiss());
        btn_cancelDelete.setOnClickListener(v -> mConfirmDeleteDialog.dismiss());
    }
}
