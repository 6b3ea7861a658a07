/*
 * Sends a batch of contents to a list of contacts on whatever thread runs it. For each content it
 * creates or updates a session per contact, builds a send message for each and keeps the first and
 * last message ids. It then makes one sendMediaMessage call for that content, with the last built
 * message and the whole contact list. The history and callback are shared by all contents.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

import java.util.Iterator;
import java.util.List;

class SendSessionTask implements Runnable {
   final ChatMessageManager owner;
   final List contents;
   final List contacts;
   final BaseInfo user;
   final SessionHistory history;
   final MessageListener callback;

   SendSessionTask(ChatMessageManager owner, List contents, List contacts, BaseInfo user, SessionHistory history, MessageListener callback) {
      this.owner = owner;
      this.contents = contents;
      this.contacts = contacts;
      this.user = user;
      this.history = history;
      this.callback = callback;
   }

   @Override
   public void run() {
      Iterator contentIterator = this.contents.iterator();

      while(contentIterator.hasNext()) {
         MsgContent content = (MsgContent)contentIterator.next();
         MessageData data = null;
         int firstId = 0;
         int lastId = 0;
         Iterator contactIterator = this.contacts.iterator();

         while(contactIterator.hasNext()) {
            BaseInfo contact = (BaseInfo)contactIterator.next();
            int contentType = content.getContentType();
            MessageData built;
            // Null contacts are skipped and change neither data nor the ids.
            if (contact != null) {
               SessionHistory session = SessionHelper.createOrUpdateSession(contact.getBaseAvatar(), (int)contact.getBaseId(), contact.getBaseName(), contact.getBaseType(), 1001, ChatMessageFactory.getContentTypeDescription(contentType), contentType, 0, true);
               // Example with contacts A and B whose messages get ids 7 and 9: after A, firstId
               // and lastId are both 7; after B, lastId becomes 9.
               if (data == null) {
                  built = ChatMessageFactory.createSendMessage(session, content, this.user, false);
                  firstId = (int)built.get_id();
                  lastId = firstId;
               } else {
                  built = ChatMessageFactory.createSendMessage(session, content, this.user, false);
                  lastId = (int)built.get_id();
               }

               data = built;
            }
         }

         // If the contact list is empty or holds only nulls, data is null and both ids are 0 when
         // this call is made.
         this.owner.sendMediaMessage(this.history, data, this.contacts, (int)this.user.getBaseId(), this.callback, firstId, lastId);
      }

   }
}
