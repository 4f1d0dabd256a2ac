/*
 * Wraps a SingerListBean as a section list entry: either a header row with a title string, or an
 * item row holding the bean.
 */
package com.ralterel.maike.youDeliver.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SingerSection extends SectionEntity<SingerListBean> {

    public SingerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SingerSection(SingerListBean singerListBean) {
        super(singerListBean);
    }
}
