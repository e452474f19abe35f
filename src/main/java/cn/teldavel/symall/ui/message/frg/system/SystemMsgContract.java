package cn.teldavel.symall.ui.message.frg.system;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.message.frg.system.entity.SystemMessage;

import java.util.List;

/**
 * Pairs the system message view callbacks with the presenter requests.
 */
public class SystemMsgContract {

	public interface ISystemMsgView extends IBaseView {

		/**
		 * 系统消息-列表
		 *
		 * @param list
		 */
		void showSystemMsgList(List<SystemMessage> list, boolean hasMore);

		/**
		 * 已读消息设置成功
		 */
		void readMsgSuccess();

		/**
		 * 删除消息-成功
		 *
		 */
		void deleteMsgSuccess();
	}

	public interface ISystemMsgPresenter extends IPresenter {

		/**
		 * 查询系统消息列表
		 *
		 * @param memberId
		 * @param pageNo
		 */
		void getMessageSystemList(String memberId, int pageNo);

		/**
		 * 设置消息已读
		 *
		 * @param memberId
		 * @param msgId
		 */
		void readMessage(String memberId, long msgId);

        /**
         * 删除消息
         *
         * @param memberId
         * @param msgId
         */
        void deleteMessage(String memberId, long msgId);
	}


}
