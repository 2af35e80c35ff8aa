package com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo;

/**
 * Contract of the combo block of the food editor: the view switches between single food and
 * combo, shows the combo's contents and the number of people it serves; the presenter reacts to
 * the user's choices.
 */
public interface FoodComboContract {

    interface View {
        void setPresenter(Presenter presenter);

        /** The combo's contents, e.g. "rice+oil+soup"; empty shows the input prompt. */
        void setComboContainText(String text);

        /** 0 clears the field. */
        void setPersonNum(int personNum);

        void setComboMode(boolean isCombo);

        void setErrorTipVisible(boolean visible);

        void setViewShown(boolean shown);
    }

    interface Presenter {
        /** 0 when the typed number is missing or out of range (1 to 9). */
        void onPersonNumChanged(int personNum);

        void onComboSelected();

        void onSingleSelected();

        /** Opens the combo content editor; isNew is true from the input entry (no contents yet). */
        void openComboEditor(boolean isNew);
    }
}
