package com.sankuai.wme.wmproduct.food.combo;

/**
 * The combo block's contract under the names this package's view uses. The roles are those of the
 * older modules.food.combo.FoodComboContract, which these types extend; its methods are answered
 * by the ones named here.
 */
public interface FoodComboContract {

    interface PeriodListener extends com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.FoodComboContract.Presenter {
        /** Opens the combo content editor; isNew is true from the input entry (no contents yet). */
        void onEditCombo(boolean isNew);

        @Override
        default void openComboEditor(boolean isNew) {
            onEditCombo(isNew);
        }
    }

    interface ComboView extends com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.FoodComboContract.View {
        void setPresenter(PeriodListener presenter);

        void showComboContain(String text);

        void setComboSelected(boolean isCombo);

        void showNumError(boolean visible);

        void setComboViewVisible(boolean shown);

        @Override
        default void setPresenter(final com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.FoodComboContract.Presenter presenter) {
            if (presenter == null || presenter instanceof PeriodListener) {
                setPresenter((PeriodListener) presenter);
                return;
            }
            setPresenter(new PeriodListener() {
                @Override
                public void onEditCombo(boolean isNew) {
                    presenter.openComboEditor(isNew);
                }

                @Override
                public void onPersonNumChanged(int personNum) {
                    presenter.onPersonNumChanged(personNum);
                }

                @Override
                public void onComboSelected() {
                    presenter.onComboSelected();
                }

                @Override
                public void onSingleSelected() {
                    presenter.onSingleSelected();
                }
            });
        }

        @Override
        default void setComboContainText(String text) {
            showComboContain(text);
        }

        @Override
        default void setComboMode(boolean isCombo) {
            setComboSelected(isCombo);
        }

        @Override
        default void setErrorTipVisible(boolean visible) {
            showNumError(visible);
        }

        @Override
        default void setViewShown(boolean shown) {
            setComboViewVisible(shown);
        }
    }
}
