/*
 * Base activity that carries the shared screen setup: bound loading, empty, error and
 * no-connection views, a blocking loading dialog, an optional delete-confirmation dialog, the auth
 * token, the language and a paging cursor. Subclasses call setupUI once views are bound; it builds
 * the token and language, wires the no-connection view to the retry listener and creates the
 * loading dialog. Each show and hide method checks its view or dialog for null, so any missing
 * from a layout, or not yet built, is skipped. getErrorMessage clears every indicator before
 * reporting the error.
 */
package com.bravador.efforts.Utils;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.R;

public class ParentActivity extends AppCompatActivity implements IParentFragmentView
{

    /**
     * Filled by ParentActivity_ViewBinding from the window's views, and null for any id the layout
     * lacks.
     */
    @BindView(R.id.tv_title)
    protected TextView tv_title;


    @BindView(R.id.v_actionbar)
    protected  View v_actionbar;
    @BindView(R.id.v_loading)
    protected  View v_loading;
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;
    @BindView(R.id.v_empty)
    protected  View v_empty;
    @BindView(R.id.v_noInternet)
    public View v_connectionProblem;
    @BindView(R.id.v_serverError)
    protected  View v_serverError;
    protected TextView tv_cancelMessage;
    protected TextView tv_dialog_title;
    protected Dialog LoadingDialog;
    protected Dialog mConfirmDeleteDialog;
    protected ImageView iv_cancelDeleteDialog;
    protected Button btn_cancelDelete;
    protected Button btn_confirmDelete;
    protected  String token ;
    protected String language ;
    protected  Paginate mPaginate;
    /**
     * Must be set through setRetryClickListener before the no-connection view is tapped, since the
     * click calls it without a null check.
     */
    IInternetUtility retryClickListener;

    @Override
    public void setupUI() {
        // Needs a stored user, since getUserData().getToken() is read directly. The Bearer prefix
        // makes the value ready for an Authorization header.
        token = "Bearer "+SharedPrefManager.getInstance(this).getUserData().getToken();
        language = ParentClass.getLocalization(this);
        // v_connectionProblem must be bound before this runs.
        v_connectionProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryClickListener.onRetryClick();
            }
        });
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);
        initLoadingDialog();
    }

    @Override
    public  void showProgressDialog(){
          if(v_loading!=null){

              v_loading.setVisibility(View.VISIBLE);
          }
    }
    @Override
    public  void hideProgressDialog(){
        if(v_loading!=null){
            v_loading.setVisibility(View.GONE);
        }
    }
    @Override
    public void  showLoadMoreProgress(){
        if(progress_bar!=null){
            progress_bar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void  hideLoadMoreProgress(){
        if(progress_bar!=null){
            progress_bar.setVisibility(View.GONE);
        }
    }
    @Override
    public void showLoadingDialog() {
        if(LoadingDialog!=null)
            LoadingDialog.show();
    }
    @Override
    public void hideLoadingDialog() {
        if(LoadingDialog!=null)
            LoadingDialog.dismiss();
    }
    @Override
    public void showConfirmingDialog()  {
        Log.v("hhhh","delete dialog clicked");
        if(mConfirmDeleteDialog!=null)
            mConfirmDeleteDialog.show();
    }
    @Override
    public void hideConfirmingDialog()  {
        if(mConfirmDeleteDialog!=null)
            mConfirmDeleteDialog.dismiss();
    }
    /**
     * Clears all four indicators first so none stays on screen after a failure. A Throwable goes
     * to ParentClass.handleException, and the error string is shown as a toast only when there is
     * none.
     */
    @Override
    public void getErrorMessage(String error,Throwable t) {

        hideProgressDialog();
        hideLoadMoreProgress();
        hideLoadingDialog();
        hideConfirmingDialog();
        if(t!=null)
            ParentClass.handleException(this,t);
        else
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    public void setRetryClickListener(IInternetUtility retryClickListener){
        this.retryClickListener=retryClickListener;
    }

    protected void initLoadingDialog(){
        // Not cancelable, so back presses and outside taps leave it open until hideLoadingDialog
        // dismisses it.
        LoadingDialog = new Dialog(this, R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        LoadingDialog.setCancelable(false);
    }
    /**
     * Not called by setupUI; until a subclass calls it, showConfirmingDialog and
     * hideConfirmingDialog do nothing. The close icon and the cancel button both just dismiss.
     * btn_confirmDelete, tv_dialog_title and tv_cancelMessage get no listener or text here and are
     * protected so subclasses can reach them.
     */
    protected void initConfirmDeleteDialog(){

        mConfirmDeleteDialog = new Dialog(this, R.style.NewDialog1);
        mConfirmDeleteDialog.setContentView(R.layout.view_dilaog_confirm_delete);
        mConfirmDeleteDialog.setCancelable(true);

        iv_cancelDeleteDialog = mConfirmDeleteDialog.findViewById(R.id.iv_cancelDeleteDialog);
        btn_cancelDelete = mConfirmDeleteDialog.findViewById(R.id.btn_cancelDelete);
        btn_confirmDelete = mConfirmDeleteDialog.findViewById(R.id.btn_confirmDelete);
        tv_dialog_title =  mConfirmDeleteDialog.findViewById(R.id.tv_dialog_title);
        tv_cancelMessage =  mConfirmDeleteDialog.findViewById(R.id.tv_cancelMessage);

        iv_cancelDeleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDeleteDialog.dismiss();
            }
        });
        btn_cancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDeleteDialog.dismiss();

            }
        });




    }


}
