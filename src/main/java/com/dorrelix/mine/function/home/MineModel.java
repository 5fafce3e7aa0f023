package com.dorrelix.mine.function.home;

import javax.inject.Inject;

/**
 * “我的”首页的数据层（首页数据均由 MineFragment 直接读取 DataCache 和网络接口）
 */
class MineModel {

    @Inject
    MineModel() {
    }
}
