package com.sankuai.meituan.retail.card.base;

/**
 * Constants exist only for actions one to six. Every callback receives the item position.
 */
public interface CardActionListener {

    int ACTION_ONE = 1;
    int ACTION_TWO = 2;
    int ACTION_THREE = 3;
    int ACTION_FOUR = 4;
    int ACTION_FIVE = 5;
    int ACTION_SIX = 6;

    /** Called by the card with one of the ACTION_ codes, e.g. 1 when a refund starts. */
    void onCardAction(int action);

    void onActionOne(int position);
    void onActionTwo(int position);
    void onActionThree(int position);
    void onActionFour(int position);
    void onActionFive(int position);
    void onActionSix(int position);
    void onActionSeven(int position);
    void onActionEight(int position);
    void onActionNine(int position);
    void onActionTen(int position);
    void onActionEleven(int position);


}
