package com.sankuai.xm.imui.session.view.adapter;

public interface IExtraAdapter {
}
