/*
 * Presenter for the service screen that hands its view a fixed three-entry list, with ids "1" to
 * "3", when started.
 */
package com.dorrelix.mine.function.service;

import com.dorrelix.mine.bean.Service;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

final class ServicePresenter implements ServiceContract.Presenter {

	private ServiceContract.View mView;

	@Inject
	ServicePresenter(ServiceContract.View view) {
		mView = view;
	}

	/**
	 * Run by the members injector right after construction, so the view receives this presenter as
	 * part of injection.
	 */
	@Inject
	void setupListener() {
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		List<Service> list = Arrays.asList(
				new Service("1", "微信客服", "weixin123"),
				new Service("2", "QQ客服", "12345678"),
				new Service("3", "电话客服", "400-0000-0000"));

		mView.setServiceList(list);
	}
}
