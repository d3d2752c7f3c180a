package com.talsatec.b2b.ui.more.view

import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method's strategy decides replay: AddToEndSingleStrategy keeps only the latest call and
 * repeats it to a view that attaches later. SkipStrategy delivers only to views attached at call
 * time; otherwise the call is dropped.
 */
interface IMoreView : BaseView {
	//  В этот метод передаетcя полное имя пользователя и должность
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setProfileText(fullName: String, userPosition: String)
	//  Метод, запускающий процесс прогрузки с сервиса
	@StateStrategyType(SkipStrategy::class)
	fun startLoadService()
	//  Метод, запускающий процесс удаления офлайн данных
	@StateStrategyType(SkipStrategy::class)
	fun startUninstallService()
	//  Метод, запускающий процесс обновления данных
	@StateStrategyType(SkipStrategy::class)
	fun startUpdateService()
	/**
	 * The annotation sits above the comment but still applies to showNotEnoughSpaceError.
	 */
	@StateStrategyType(SkipStrategy::class)
	//  Сообщение о том, что не хватает места
	fun showNotEnoughSpaceError(needSpace: Float)
	//  Диалог: устройство подключено не к WiFi, все равно продолжить закачку?
	@StateStrategyType(SkipStrategy::class)
	fun showNoWifiUsingWarning(downloadSize: Float? = null)
	//  В этот метод передается процент выполнения прогрузки с сервиса
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setServiceProgress(state: Int)
	//  В этот метод передается процент выполнения удаления с сервиса
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setUninstaServiceProgres(state: Int)
	//  Показ всплывающего сообщения (Toast) с заданным текстом
	@StateStrategyType(SkipStrategy::class)
	fun showToast(message : String)
	//  Сообщение о наличии неотправленных заказов
	@StateStrategyType(SkipStrategy::class)
	fun showNotSendedOrders()
	//  Ошибка загрузки
	@StateStrategyType(SkipStrategy::class)
	fun onLoadError()
	//  Подтверждения того, что пользователь действительно хочет удалить оффлайн режим
	@StateStrategyType(SkipStrategy::class)
	fun showOfflineRemoveWarning()
	//  Устанавливаем дату последнего обновления в оффлайн режиме
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun initOfflineLoader(date: Long?)
	//   После подтверждения выхода из аккаунта
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun goToLogout()
}
