/*
 * Adapts a list of projects, each owning a list of scenes, into one flat RecyclerView list in
 * which only the expanded project shows its scene rows directly below its own row. Every position
 * lookup (getItemCount, getItemViewType, getProjectAt, getSceneAt) walks the projects in order and
 * counts one row per project plus its scene count when isExpanded holds, so all four must keep the
 * same counting rule. selectedProject and selectedScene are the shared state: click handlers in
 * the two holders update them through selectProject and selectScene, which call
 * notifyDataSetChanged so every row rebinds with new colours, arrows and dividers. The listener,
 * when set, is told after the state has changed.
 */
package com.meituan.android.uitool.biz.mock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.mock.model.ProjectListInfo;
import com.meituan.android.uitool.biz.mock.model.SceneListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class ProjectSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When PatchProxy.isSupport returns true for this redirect, the methods below hand the call to
     * PatchProxy.accessDispatch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5455081662326498281L);
    }

    /**
     * The only two values getItemViewType returns and onCreateViewHolder handles.
     */
    public static final int TYPE_PROJECT = 0;
    public static final int TYPE_SCENE = 1;
    /**
     * Top-level rows in display order; null makes the adapter report zero items.
     */
    public List<ProjectListInfo.Project> projects;
    public Context context;
    /**
     * Stays null until assigned, and both click handlers check for null before calling it.
     */
    public OnSelectListener listener;
    /**
     * The one expanded project, or null when every project is collapsed; compared by identity or
     * projectId, so an equal-id object from a refreshed list still counts as expanded.
     */
    public ProjectListInfo.Project selectedProject;
    /**
     * The highlighted scene; selectScene and scene clicks set it, and selectProject leaves it
     * unchanged.
     */
    public SceneListInfo.Scene selectedScene;

    public ProjectSceneAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a58f8424bd100f39fb6eace8dbe619d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a58f8424bd100f39fb6eace8dbe619d");
            return;
        }
        this.context = context;
    }

    private void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public final void setProjects(List<ProjectListInfo.Project> projects) {
        Object[] objArr = {projects};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a7480eb439b2d563172a510cc90375d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a7480eb439b2d563172a510cc90375d");
            return;
        }
        // Carries the scene list of the expanded project over to its match in the new list (found
        // with indexOf, so by equals), so the expanded rows keep showing after a refresh.
        if (projects != null && selectedProject != null) {
            int index = projects.indexOf(selectedProject);
            if (index != -1) {
                ProjectListInfo.Project selectP = projects.get(index);
                selectP.sceneList = selectedProject.sceneList;
                if (selectP.sceneList != null) {
                    // Each scene's project back-reference is repointed to the new object, because
                    // scene binding reads scene.project to decide the last-row divider.
                    for (SceneListInfo.Scene scene : selectP.sceneList) {
                        scene.project = selectP;
                    }
                }
            }
        }
        // The list reference is stored as given, so the caller keeps sharing it with the adapter.
        this.projects = projects;
        notifyDataSetChanged();
    }

    public final void selectProject(ProjectListInfo.Project project) {
        Object[] objArr = {project};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b462b2b6cce873ace342eee9cadfa8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b462b2b6cce873ace342eee9cadfa8c");
            return;
        }
        // Toggles: clicking the expanded project collapses all, clicking any other expands it and
        // implicitly collapses the previous one, so at most one project is open.
        if (isExpanded(project)) {
            selectedProject = null;
        } else {
            selectedProject = project;
        }
        notifyDataSetChanged();
    }

    private boolean isExpanded(ProjectListInfo.Project project) {
        Object[] objArr = {project};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True when project is the selected object itself or has the same projectId; false
        // whenever nothing is selected.
        return (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "172dd05bc70b130241977ede7a61305e", 4611686018427387904L)) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "172dd05bc70b130241977ede7a61305e")).booleanValue() : selectedProject == project || (selectedProject != null && selectedProject.projectId == project.projectId);
    }

    public final void selectScene(SceneListInfo.Scene scene) {
        Object[] objArr = {scene};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "424d29d9b56990dec92c6dc92be557e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "424d29d9b56990dec92c6dc92be557e9");
            return;
        }
        selectedScene = scene;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_PROJECT and TYPE_SCENE reach here, because getItemViewType returns nothing
        // else.
        if (viewType == TYPE_PROJECT) {
            View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_mock_project_item), parent, false);
            return new ProjectHolder(view);
        } else if (viewType == TYPE_SCENE) {
            View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_mock_scene_item), parent, false);
            return new SceneHolder(view);
        }

        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The body repeats bindProject and bindScene inline, including their PatchProxy checks
        // against each holder class's own redirect.
        if (holder instanceof ProjectHolder) {
            ProjectHolder projectHolder = (ProjectHolder) holder;
            ProjectListInfo.Project project = getProjectAt(position);
            Object[] objArr = {project};
            ChangeQuickRedirect changeQuickRedirect2 = ProjectHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, projectHolder, changeQuickRedirect2, false, "d308dc911c53f0a511b4a7e63bde1786", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, projectHolder, changeQuickRedirect2, false, "d308dc911c53f0a511b4a7e63bde1786");
                return;
            }
            // getProjectAt returns null when no project starts at this position, and the row is
            // then left as previously bound.
            if (project == null) {
                return;
            }
            projectHolder.project = project;
            projectHolder.nameView.setText(project.projectName);
            if (isExpanded(project)) {
                projectHolder.nameView.setTextColor(context.getResources().getColor(R.color.pxe_theme_color));
                projectHolder.stateIcon.setImageResource(Paladin.trace(R.drawable.pxe_arrow_up));
            } else {
                projectHolder.nameView.setTextColor(context.getResources().getColor(R.color.pxe_white));
                projectHolder.stateIcon.setImageResource(Paladin.trace(R.drawable.pxe_arrow_down));
            }


            // A project row shows its divider when collapsed or when it has no scenes; when
            // expanded with scenes the divider moves to its last scene row instead.
            if (!isExpanded(project) || CollectionUtils2.isEmpty(project.sceneList)) {
                projectHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                projectHolder.dividerView.setVisibility(View.GONE);
            }
        } else if (holder instanceof SceneHolder) {
            SceneHolder sceneHolder = (SceneHolder) holder;
            SceneListInfo.Scene scene = getSceneAt(position);
            Object[] objArr = {scene};
            ChangeQuickRedirect changeQuickRedirect3 = SceneHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, sceneHolder, changeQuickRedirect3, false, "357a6a01566cb565825390b30b3f12c0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, sceneHolder, changeQuickRedirect3, false, "357a6a01566cb565825390b30b3f12c0");
                return;
            }
            if (scene == null) {
                return;
            }
            sceneHolder.scene = scene;
            sceneHolder.nameView.setText(scene.sceneName);

            // Matches by identity or sceneId, so a scene object rebuilt with the same id stays
            // highlighted.
            if (scene == selectedScene || (selectedScene != null && selectedScene.sceneId == scene.sceneId)) {
                sceneHolder.pointView.setBackground(context.getResources().getDrawable(Paladin.trace(R.drawable.pxe_mock_scene_point_selected_bg)));
                sceneHolder.nameView.setTextColor(context.getResources().getColor(R.color.pxe_theme_color));
            } else {
                sceneHolder.pointView.setBackground(context.getResources().getDrawable(Paladin.trace(R.drawable.pxe_mock_scene_point_unselected_bg)));
                sceneHolder.nameView.setTextColor(context.getResources().getColor(R.color.pxe_white));
            }

            // Shows the divider only on the final scene of an expanded project, e.g. with three
            // scenes only the one at index 2 gets it.
            if (scene.project != null
                    && isExpanded(scene.project)
                    && !CollectionUtils2.isEmpty(scene.project.sceneList)
                    && scene.project.sceneList.indexOf(scene) == scene.project.sceneList.size() - 1) {
                sceneHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                sceneHolder.dividerView.setVisibility(View.GONE);
            }
        }
    }

    private ProjectListInfo.Project getProjectAt(int position) {
        Object[] objArr = {position};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b87228020683ba5c157d0644073db766", 4611686018427387904L)) {
            return (ProjectListInfo.Project) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b87228020683ba5c157d0644073db766");
        } else if (projects == null) {
            return null;
        } else {
            // p is the flat position where the current project's row sits; e.g. with A expanded
            // holding 2 scenes and B collapsed, A is at 0 and B at 3.
            int p = 0;
            for (ProjectListInfo.Project project : projects) {
                if (p == position) {
                    return project;
                }
                p++;
                // Skips over the expanded project's scene rows so p lands on the next project row.
                if (isExpanded(project) && project.sceneList != null) {
                    p += project.sceneList.size();
                }
            }
        }

        return null;
    }

    private SceneListInfo.Scene getSceneAt(int position) {
        Object[] objArr = {position};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b68e8056fbfe2ed33b2828668fc4857", 4611686018427387904L)) {
            return (SceneListInfo.Scene) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b68e8056fbfe2ed33b2828668fc4857");
        } else if (projects == null) {
            return null;
        } else {
            // p is advanced past the project row first, so it points at that project's first scene
            // row before the range check.
            int p = 0;
            for (ProjectListInfo.Project project : projects) {
                p++;
                if (isExpanded(project) && project.sceneList != null) {
                    // With A expanded holding 2 scenes, position 2 gives p=1, falls in [1,3) and
                    // returns A's scene at index 1.
                    if (position >= p && position < p + project.sceneList.size()) {
                        return project.sceneList.get(position - p);
                    }
                    p += project.sceneList.size();
                }
            }
        }

        return null;
    }

    @Override
    public final int getItemCount() {
        if (projects == null) {
            return 0;
        }

        // Each project contributes one row plus its scene count when expanded; the A/B example
        // above gives 1+2+1 = 4.
        int c = 0;
        for (ProjectListInfo.Project project : projects) {
            c++;
            if (isExpanded(project) && project.sceneList != null) {
                c += project.sceneList.size();
            }
        }

        return c;
    }

    @Override
    public final int getItemViewType(int position) {
        if (projects == null) {
            return TYPE_PROJECT;
        }

        // Any position not landing exactly on a project row is treated as a scene; the loop stops
        // early once p has passed position.
        int p = 0;
        for (ProjectListInfo.Project project : projects) {
            if (p == position) {
                return TYPE_PROJECT;
            } else if (p > position) {
                break;
            }
            p++;
            if (isExpanded(project) && project.sceneList != null) {
                p += project.sceneList.size();
            }
        }

        // Also reached for positions beyond the last project row.
        return TYPE_SCENE;
    }

    /**
     * Row for one project: name, an arrow icon showing expanded state and a bottom divider.
     */
    public final class ProjectHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The project last bound to this row, read by the click handler to know which project was
         * tapped.
         */
        public ProjectListInfo.Project project;
        public TextView nameView;
        public ImageView stateIcon;
        public View dividerView;

        public ProjectHolder(View v) {
            super(v);
            Object[] objArr = {ProjectSceneAdapter.this, v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1284a10bb9e565a8cbda19cca65f2ebf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1284a10bb9e565a8cbda19cca65f2ebf");
                return;
            }
            nameView = v.findViewById(R.id.name);
            stateIcon = v.findViewById(R.id.state);
            dividerView = v.findViewById(R.id.divider);

            v.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // selectProject runs first, so the listener receives the new selectedProject,
                    // which is null when the click collapsed the project.
                    ProjectSceneAdapter.this.selectProject(getProject(ProjectHolder.this));
                    if (listener != null) {
                        // Index in the full project list, not the flat row position; -1 when
                        // projects is null or the project is not found.
                        int p = projects != null ? projects.indexOf(getProject(ProjectHolder.this)) : -1;
                        listener.onProjectClick(selectedProject, p);
                    }
                }
            });
        }

        private void bindProject(ProjectListInfo.Project project) {
            Object[] objArr = {project};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d308dc911c53f0a511b4a7e63bde1786", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d308dc911c53f0a511b4a7e63bde1786");
                return;
            }
            if (project == null) {
                return;
            }
            this.project = project;
            nameView.setText(project.projectName);
            if (isExpanded(project)) {
                nameView.setTextColor(context.getResources().getColor(R.color.pxe_theme_color));
                stateIcon.setImageResource(Paladin.trace(R.drawable.pxe_arrow_up));
            } else {
                nameView.setTextColor(context.getResources().getColor(R.color.pxe_white));
                stateIcon.setImageResource(Paladin.trace(R.drawable.pxe_arrow_down));
            }


            if (!isExpanded(project) || CollectionUtils2.isEmpty(project.sceneList)) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }

        private ProjectListInfo.Project getProject(ProjectHolder projectHolder) {
            return project;
        }
    }

    /**
     * Row for one scene: a selection dot, the name and a divider shown only under a project's last
     * scene.
     */
    public final class SceneHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The scene last bound to this row, read by the click handler.
         */
        public SceneListInfo.Scene scene;
        public View pointView;
        public TextView nameView;
        public View dividerView;

        public SceneHolder(View v) {
            super(v);
            Object[] objArr = {ProjectSceneAdapter.this, v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23763f3e336c60f08b9bc26f319ab8e8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23763f3e336c60f08b9bc26f319ab8e8");
                return;
            }
            pointView = v.findViewById(R.id.point);
            nameView = v.findViewById(R.id.name);
            dividerView = v.findViewById(R.id.divider);

            v.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Highlights the tapped scene and rebinds all rows before notifying the
                    // listener with the same scene.
                    ProjectSceneAdapter.this.selectScene(getScene(SceneHolder.this));
                    if (listener != null) {
                        listener.onSceneClick(getScene(SceneHolder.this));
                    }
                }
            });
        }

        private void bindScene(SceneListInfo.Scene scene) {
            Object[] objArr = {scene};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "357a6a01566cb565825390b30b3f12c0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "357a6a01566cb565825390b30b3f12c0");
                return;
            }
            if (scene == null) {
                return;
            }
            this.scene = scene;
            nameView.setText(scene.sceneName);

            if (scene == selectedScene || (selectedScene != null && selectedScene.sceneId == scene.sceneId)) {
                pointView.setBackground(context.getResources().getDrawable(Paladin.trace(R.drawable.pxe_mock_scene_point_selected_bg)));
                nameView.setTextColor(context.getResources().getColor(R.color.pxe_theme_color));
            } else {
                pointView.setBackground(context.getResources().getDrawable(Paladin.trace(R.drawable.pxe_mock_scene_point_unselected_bg)));
                nameView.setTextColor(context.getResources().getColor(R.color.pxe_white));
            }

            if (scene.project != null
                    && isExpanded(scene.project)
                    && !CollectionUtils2.isEmpty(scene.project.sceneList)
                    && scene.project.sceneList.indexOf(scene) == scene.project.sceneList.size() - 1) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
        }

        private SceneListInfo.Scene getScene(SceneHolder sceneHolder) {
            return scene;
        }
    }


    /**
     * Callbacks fired after a row click once the adapter's selection state has been updated.
     */
    public interface OnSelectListener {
        /**
         * project is null when the click collapsed the expanded project; index is its position in
         * the project list or -1.
         */
        void onProjectClick(ProjectListInfo.Project project, int index);

        void onSceneClick(SceneListInfo.Scene scene);
    }
}
