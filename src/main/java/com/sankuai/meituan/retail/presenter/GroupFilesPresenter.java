/*
 * Drives a paged list of group files and a flow for leaving the group, for a page that implements
 * GroupSpaceFileContract.View2. attachView registers five row delegates on one MultiTypeAdapter2,
 * hands the adapter to the view and calls refresh. refresh loads the whole group space and
 * replaces the list, and loadMore fetches further file pages and appends them. Both paths share
 * pageIndex, which each successful result advances, and isLastPage decides when the view is told
 * that no more pages exist. Most methods first ask PatchProxy.isSupport and, when it is true,
 * leave through accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.GroupSpaceFileContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean.FileItem;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceFileUseCase;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceFileUseCase.FileRequest;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceFileUseCase.FileResult;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceUseCase;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceUseCase.GroupSpaceParams;
import com.sankuai.meituan.retail.domain.usecase.GroupSpaceUseCase.GroupSpaceResult;
import com.sankuai.meituan.retail.domain.usecase.LeaveGroupUseCase;
import com.sankuai.meituan.retail.domain.usecase.LeaveGroupUseCase.LeaveGroupResult;
import com.sankuai.meituan.retail.domain.usecase.LeaveGroupUseCase.LeaveGroupParams;
import com.sankuai.meituan.retail.presenter.data_converter.GroupSpaceConverter;
import com.sankuai.meituan.retail.presenter.data_converter.GroupSpaceFileConverter;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity;
import com.sankuai.meituan.retail.view.adapter.spaceVH.GroupFilesVB;
import com.sankuai.meituan.retail.view.adapter.spaceVH.GroupNoticeVB;
import com.sankuai.meituan.retail.view.adapter.spaceVH.SpaceDividerAdapter;
import com.sankuai.meituan.retail.view.adapter.spaceVH.SpaceEmptyAdapter;
import com.sankuai.meituan.retail.view.adapter.spaceVH.SpaceTitleAdapter;
import com.sankuai.meituan.retail.widget.LeaveGroupDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;

import java.util.ArrayList;
import java.util.List;

/**
 * Its inner classes are non-static and read the outer view, adapter, converters and pageIndex
 * directly.
 */
public final class GroupFilesPresenter extends BasePresenter2<GroupSpaceFileContract.View2> implements GroupSpaceFileContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of files asked for per request, passed to both the refresh and the load-more
     * requests. isLastPage compares against the pageSize carried in the response, not against this
     * constant.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * One-based index of the next page to request. refresh sets it to 1, and it goes up by one
     * after each successful result. So after a refresh it is 2, and the first loadMore asks for
     * page 2.
     */
    public int pageIndex;
    /**
     * One adapter shared by refresh, which replaces its rows, and loadMore, which appends to them.
     * The files delegate also holds a reference to it.
     */
    public MultiTypeAdapter2 adapter;
    /**
     * Holds a GroupSpaceConverter and is used only by RefreshSubscriber, to turn a whole
     * group-space result into rows.
     */
    public GroupSpaceConverter fileConverter;
    /**
     * Used only by LoadMoreSubscriber, to turn one IMGroupSpaceFileBean page into rows appended
     * below the existing ones.
     */
    public GroupSpaceFileConverter pageConverter;

    static {
        Paladin.record(5135470484710489087L);
    }

    public GroupFilesPresenter() {
        // When isSupport reports a replacement, the call goes through accessDispatch and the field
        // setup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "527f6ec3bda0ac63bb932381e2908dc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "527f6ec3bda0ac63bb932381e2908dc2");
            return;
        }
        adapter = new MultiTypeAdapter2();
        fileConverter = new GroupSpaceConverter();
        pageConverter = new GroupSpaceFileConverter();
        pageIndex = 1;
    }

    @Override
    public void attachView(@NonNull final GroupSpaceFileContract.View2 view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "79127101aad3d6b252149050c0898738", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "79127101aad3d6b252149050c0898738");
            return;
        }
        // The base attach runs before this.view is used in the lines below.
        super.attachView(view,savedInstanceState);
        // Delegates are registered before the adapter reaches the view and before refresh loads
        // data, so rows of types 1 to 5 have a binder when the first result arrives.
        registerViewTypes();
        // Handing over this one instance lets the later setData and appendData calls change the
        // visible list.
        this.view.setRecyclerViewAdapter(adapter);
        // Each attach starts a fresh load of page 1.
        refresh();
    }

    private void registerViewTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c80dc9c12839fed867a56d1ab3caa3ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c80dc9c12839fed867a56d1ab3caa3ad");
            return;
        }
        // Type numbers key the delegates in the adapter. The number 4 is also hard-coded in
        // ItemClickListener.isFileItem, so changing it here stops file taps from opening anything.
        adapter.registerDelegate(1, new GroupNoticeVB());
        adapter.registerDelegate(2, new SpaceDividerAdapter());
        adapter.registerDelegate(3, new SpaceTitleAdapter());
        adapter.registerDelegate(5, new SpaceEmptyAdapter());
        // The files delegate receives the adapter itself and the click listener before it is
        // registered as type 4.
        GroupFilesVB filesVB = new GroupFilesVB(adapter);
        filesVB.setClickListener(new ItemClickListener());
        adapter.registerDelegate(4, filesVB);
    }

    private RecyclerView.Adapter getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public void selectGroup(long groupId) {
        if (PatchProxy.isSupport(new Object[]{new Long(groupId)}, this, changeQuickRedirect, false, "d31a5f601f2b7e691b2802a446a623e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupId)}, this, changeQuickRedirect, false, "d31a5f601f2b7e691b2802a446a623e9");
            return;
        }
        // With no view attached there is no activity to host the dialog, so nothing happens.
        if (!isViewAttached()) {
            return;
        }
        showDialog();
    }

    private void showDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0d0a9a6f3ec45948eba5058f76ff687", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0d0a9a6f3ec45948eba5058f76ff687");
            return;
        }
        // The dialog is built on the page activity. Its listener, not this method, starts the
        // leave request.
        LeaveGroupDialog leaveGroupDialog = new LeaveGroupDialog(view.getPageActivity());
        leaveGroupDialog.listener = new ConfirmDialogListener();
        leaveGroupDialog.show();
    }

    private void deleteGroup(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "ef8b7ae08020be162b154aaf70886c74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "ef8b7ae08020be162b154aaf70886c74");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The group id is read from the view at the moment the user confirms.
        long groupId = view.getGroupId();
        // A non-positive id ends the flow without a request. The dialog is dismissed if its window
        // is still alive, and no loading indicator is shown.
        if (groupId <= 0) {
            DialogDismissUtil.dismissIfWindowAlive(dialog, view.getPageActivity());
            return;
        }
        // DeleteGroupSubscriber hides this indicator again in both handleResult and
        // handleComplete.
        view.showNewLoading();
        LeaveGroupUseCase useCase = new LeaveGroupUseCase(view.getPageTag());
        LeaveGroupParams params = new LeaveGroupParams(groupId);
        // The subscriber keeps the dialog so that it is dismissed only after a successful leave.
        // The subscriber is tied to the page lifecycle owner.
        state.attach(useCase, params, new DeleteGroupSubscriber(view.getPageLifecycleOwner(), dialog));
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c34e46ae27efcb55193dcafbf02812e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c34e46ae27efcb55193dcafbf02812e0");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // RefreshSubscriber hides this spinner again in both of its callbacks.
        view.showLoadingProgress();
        // Reset before the params are built, so a refresh always asks for page 1, however far
        // loadMore had got.
        pageIndex = 1;
        GroupSpaceParams params = buildFileListParams();
        // Refresh goes through GroupSpaceUseCase, which returns the whole group space and not only
        // the files. Its result replaces every row.
        state.attach(new GroupSpaceUseCase(), params , new RefreshSubscriber(view.getPageLifecycleOwner()));
    }

    private GroupSpaceParams buildFileListParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c77d15bd84a5cc983b5aa592b65412", 4611686018427387904L)) {
            return (GroupSpaceParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c77d15bd84a5cc983b5aa592b65412");
        }
        // Carries the current pageIndex, which refresh has just set to 1.
        return new GroupSpaceParams(view.getGroupId(),pageIndex, PAGE_SIZE, view.getPageTag());
    }

    /**
     * Decides from a response whether more pages may exist. It is the last page when the bean is
     * null, when its fileList is empty, or when the list holds fewer items than the bean's own
     * pageSize. Example: with pageSize 10, a list of 10 items gives false and loading may go on; 7
     * items or an empty list give true.
     */
    private boolean isLastPage(IMGroupSpaceFileBean fileBean) {
        if (PatchProxy.isSupport(new Object[]{fileBean}, this, changeQuickRedirect, false, "aabf98dd1801ebe9f188a164785165cb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{fileBean}, this, changeQuickRedirect, false, "aabf98dd1801ebe9f188a164785165cb");
        }
        // Starts as last, so missing data stops paging instead of asking for more.
        boolean last = true;
        if (fileBean != null
                && !CollectionUtils2.isEmpty(fileBean.fileList)
                && fileBean.fileList.size() >= fileBean.pageSize) {
            last = false;
        }
        return last;
    }

    private void nextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61df018ba5c09b56ac7fb6b7ff91e528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61df018ba5c09b56ac7fb6b7ff91e528");
            return;
        }
        // Only called after a successful result. A request that ends without a result leaves the
        // index unchanged, so the next loadMore asks for the same page again.
        pageIndex += 1;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea29fe12c974d42de3eacfde88f561b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea29fe12c974d42de3eacfde88f561b6");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Uses pageIndex as the previous successful result left it, for example 2 right after a
        // refresh.
        FileRequest request = buildFileRequestParams();
        // Load-more goes through GroupSpaceFileUseCase, whose FileResult carries a single page of
        // files.
        state.attach(new GroupSpaceFileUseCase(), request, new LoadMoreSubscriber(view.getPageLifecycleOwner()));
    }

    private FileRequest buildFileRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfd30d4580acb4590e7fcc4624458132", 4611686018427387904L)) {
            return (FileRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfd30d4580acb4590e7fcc4624458132");
        }
        // Same fields as buildFileListParams, but in the request type of the file-page use case.
        return new FileRequest(view.getGroupId(), pageIndex, PAGE_SIZE, view.getPageTag());
    }

    /**
     * 打开文件条目
     *
     * @param rootView view
     * @param fileItem 文件对象
     */
    @Override
    public void onFileItemClick(View rootView, FileItem fileItem) {

        if (PatchProxy.isSupport(new Object[]{rootView, fileItem}, this, changeQuickRedirect, false, "d1d38f6796e1c7037a18fd34bdc5cb66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, fileItem}, this, changeQuickRedirect, false, "d1d38f6796e1c7037a18fd34bdc5cb66");
            return;
        }

        // When the router config returns data for the preview route, the native
        // IMGroupFilePreviewActivity opens. A null result falls back to opening the same route
        // through the router.
        if (null != MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/file_preview")) {
            Intent intent = new Intent(rootView.getContext(), IMGroupFilePreviewActivity.class);
            // The native screen gets the FileItem object under the key file_key. The fallback
            // route gets it as a Gson JSON string under file_info, so each receiver must read its
            // own key and format.
            intent.putExtra("file_key", fileItem);
            rootView.getContext().startActivity(intent);
        } else {
            // The context comes from the tapped view, so this path does not touch the presenter's
            // view.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/im/file_preview").putExtra("file_info", GsonProvider2.getGson().toJson(fileItem)).open(rootView.getContext());
        }
    }

    @Override
    public boolean isViewAttached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92f86263e6c42df3f2443a2284eab0b3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92f86263e6c42df3f2443a2284eab0b3");
        }
        // Attachment is only a null check on the view reference. refresh, loadMore, selectGroup
        // and deleteGroup all return early when it is false.
        return view != null;
    }

    /**
     * 点击事件监听
     */
    private final class ItemClickListener extends TagClickListener {

        private ItemClickListener() {
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this}, this, changeQuickRedirect, false, "e156308e2e47826228158bbeb205c828", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this}, this, changeQuickRedirect, false, "e156308e2e47826228158bbeb205c828");
                return;
            }
        }

        /**
         * 打开文件条目
         *
         * @param rootView view
         * @param item     条目对象
         */
        private void openFileItem(View rootView, @Nullable MultiTypeAdapter2.Item item) {

            // Taps on rows of any other type are ignored.
            if (!isFileItem(item)) {
                return;
            }

            // A type-4 row is expected to carry a FileItem in its data field. A null payload is
            // ignored.
            FileItem fileItem = (FileItem) item.data;
            if (null == fileItem) {
                return;
            }

            // Hands off to the outer presenter, so taps and direct calls share one path for
            // opening a file.
            GroupFilesPresenter.this.onFileItemClick(rootView, fileItem);
        }

        /**
         * 判断是否为文件条目
         *
         * @param item 条目
         * @return true 是，false否
         */
        private boolean isFileItem(MultiTypeAdapter2.Item item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "44a93adee95934eb50343f217a40dc5a", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "44a93adee95934eb50343f217a40dc5a");
            }
            // Must match the type number under which GroupFilesVB is registered in
            // registerViewTypes.
            return 4 == item.type;
        }

        @Override
        public void onTagClick(View v, @Nullable Object tag) {

            // The clicked view's tag is expected to be the adapter row itself.
            MultiTypeAdapter2.Item item = (MultiTypeAdapter2.Item) tag;

            openFileItem(v, item);
        }

    }

    /**
     * Receives the refresh result on the page lifecycle and turns the whole group space into the
     * list.
     */
    private final class RefreshSubscriber extends LifecycleCallback{

        private RefreshSubscriber(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this, lifecycle}, this, changeQuickRedirect, false, "169673ad6c279cc416d28d66eb5e079c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this, lifecycle}, this, changeQuickRedirect, false, "169673ad6c279cc416d28d66eb5e079c");
                return;
            }
        }

        public RefreshSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this, owner}, this, changeQuickRedirect, false, "efea8adf8a9ae27c8c3e19b1abbe6f41", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this, owner}, this, changeQuickRedirect, false, "efea8adf8a9ae27c8c3e19b1abbe6f41");
                return;
            }
        }

        /**
         * Replaces every row with the converted group space and marks the end of paging when the
         * files part is the last page. It then moves pageIndex from 1 to 2 for the next loadMore.
         */
        @Override
        public void handleResult(@NonNull Object o) {
            GroupSpaceResult result = (GroupSpaceResult) o;
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "27d649bd671bf2ab2f067117adbb8f70", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "27d649bd671bf2ab2f067117adbb8f70");
                return;
            }
            view.hiddenLoadingProgress();
            List groupSpaceBeans = new ArrayList<>();
            groupSpaceBeans.add(result.groupSpace);
            // The single group-space object is wrapped in a list because the adapter takes a list
            // plus a converter. setData replaces whatever was shown before.
            adapter.setDataWithConverter(groupSpaceBeans, fileConverter);
            // Paging is judged only on the files part of the group space.
            IMGroupSpaceFileBean fileBean = result.groupSpace.getFilesModel();
            // loadPageEnd is still followed by nextPage and refreshPageComplete, so the index
            // advances even on the last page.
            if (isLastPage(fileBean)) {
                view.loadPageEnd();
            }
            nextPage();
            view.refreshPageComplete();
        }

        /**
         * Hides the spinner and ends the refresh state. It changes neither the rows nor pageIndex.
         */
        @Override
        public void handleComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0870018a630b33f4235ec555b4b8c448", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0870018a630b33f4235ec555b4b8c448");
                return;
            }
            view.hiddenLoadingProgress();
            view.refreshPageComplete();
        }
    }

    /**
     * Receives one page of files for loadMore and appends it below the rows already shown.
     */
    public final class LoadMoreSubscriber extends LifecycleCallback {

        private LoadMoreSubscriber(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this, lifecycle}, this, changeQuickRedirect, false, "e8a08f46e71f6b37c730d451a9a8047c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this, lifecycle}, this, changeQuickRedirect, false, "e8a08f46e71f6b37c730d451a9a8047c");
                return;
            }
        }

        public LoadMoreSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this, owner}, this, changeQuickRedirect, false, "462209c526fd33c3301e5f908c6cb4e8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this, owner}, this, changeQuickRedirect, false, "462209c526fd33c3301e5f908c6cb4e8");
                return;
            }
        }

        @Override
        public void handleResult(@NonNull Object o) {
            FileResult result = (FileResult) o;
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1e11b6caf5a0cfa742825aa8be411c5f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1e11b6caf5a0cfa742825aa8be411c5f");
                return;
            }
            List<IMGroupSpaceFileBean> groupSpaceFileBeans = new ArrayList<>();
            groupSpaceFileBeans.add(result.file);
            // appendDataWithConverter keeps the existing rows, unlike the refresh path.
            adapter.appendDataWithConverter(groupSpaceFileBeans, pageConverter);
            // Example: with pageSize 10, a page of 4 files triggers loadPageEnd, and pageIndex
            // still goes from 2 to 3.
            if (isLastPage(result.file)) {
                view.loadPageEnd();
            }
            nextPage();
            view.loadPageComplete();
        }

        /**
         * Only ends the load-more state. The rows and pageIndex stay as they were.
         */
        @Override
        public void handleComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "491042fc8554148f2d55b683cf07901f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "491042fc8554148f2d55b683cf07901f");
                return;
            }
            view.loadPageComplete();
        }
    }

    /**
     * Button listener of the leave-group dialog. It passes on the dialog instance it receives so
     * the dialog can be dismissed later.
     */
    public final class ConfirmDialogListener implements SimpleViewDialog.OnViewCreatedListener {

        private ConfirmDialogListener() {
            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this}, this, changeQuickRedirect, false, "d4364533dc034624675282a40eba96ce", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this}, this, changeQuickRedirect, false, "d4364533dc034624675282a40eba96ce");
            }
        }

        @Override
        public void onClick(Dialog dialog, View view) {
            GroupFilesPresenter.this.deleteGroup(dialog);
        }
    }

    /**
     * Handles the leave-group response and decides whether to close the dialog and the page.
     */
    protected final class DeleteGroupSubscriber extends LifecycleCallback {
        /**
         * The confirmation dialog, kept until the response decides whether to dismiss it.
         */
        public Dialog dialog;

        public DeleteGroupSubscriber(@NonNull LifecycleOwner owner, Dialog dialog) {
            super(owner);

            if (PatchProxy.isSupport(new Object[]{GroupFilesPresenter.this, owner, dialog}, this, changeQuickRedirect, false, "87725426f83560d924a8948532f0ce62", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{GroupFilesPresenter.this, owner, dialog}, this, changeQuickRedirect, false, "87725426f83560d924a8948532f0ce62");
                return;
            }

            this.dialog = dialog;
        }

        @Override
        public void handleResult(@NonNull Object o) {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "ec215dcf7a49ab1a4fda325b7b69e630", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "ec215dcf7a49ab1a4fda325b7b69e630");
                return;
            }
            LeaveGroupResult dto = (LeaveGroupResult) o;
            view.hiddenNewLoading();
            // Code 0 dismisses the dialog and finishes the page with a result. Code 5008 shows the
            // network-error toast, and any other code shows the server-error toast. In both
            // failure cases the dialog stays open, so the user can confirm again.
            if (dto.code == 0) {
                DialogDismissUtil.dismissIfWindowAlive(dialog, view.getPageActivity());
                view.finishPageWithResult();
            } else if (dto.code == 5008) {
                ToastFacade.showNetError(view.getPageActivity());
            } else {
                ToastFacade.showServerError(view.getPageActivity());
            }
        }

        /**
         * Only hides the loading indicator. The dialog and the page stay open.
         */
        @Override
        public void handleComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bafcdeb8d416d1f880c8fa0c68f265ed", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bafcdeb8d416d1f880c8fa0c68f265ed");
                return;
            }

            view.hiddenNewLoading();
        }
    }
}
