/*
 * Hosts a private chat screen with one user, whose id and title come from the launching intent's
 * data URI. onCreate finds the join-room views, reads the URI, styles the window, builds the nav
 * bar, puts in the chat fragment, sets up the join-room badge, subscribes to session events bound
 * to this activity and records an analytics event. userId is shared by the event listeners, the
 * nav-bar actions and the coroutine that loads user info. userInfo stays null until that coroutine
 * gets enabled info back, so tapping the badge does nothing before then.
 */
package com.lib.im.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pellerix.voice.R
import com.lib.im.chat.ChatClickListener
import com.lib.im.core.ImSession
import com.lib.im.model.ChatInfo
import com.lib.im.model.ChatMessage
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.api.UserSession
import com.lib.im.ui.ImConversationFragment
import com.lib.im.IMMessageManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import lib.basic.view.SoundRhythmView
import app.analytics.AnalyticsEvent
import app.core.window.ActivityWindowHelper
import f.m.feature.loader.ServiceLocator
import vector.VectorCore
import vector.design.ui.nav.NavBar
import vector.display.ConverterFactory
import vector.ext.applyImmersive
import vector.ext.ifNotNull
import vector.ext.runDelayed
import vector.ext.view.setOnClick
import vector.util.BitmapHelper2
import vector.util.StatusBarUtil
import java.util.concurrent.TimeUnit

class ConversationActivity : AppCompatActivity() {

  /**
   * Set by parseIntentParams and never null: a missing URI or query parameter gives an empty
   * string.
   */
  private lateinit var title: String
  private lateinit var userId: String
  /**
   * Filled by initNavBar; the update_friend_info listener changes its text later.
   */
  private var titleView: TextView ?= null
  private var joinRoomView  :View ?= null
  private var rhythmView :SoundRhythmView?=null
  private var joinText :TextView? = null
  /**
   * Set only when loadUserInfo returns info with isEnabled true; until then the join-room click
   * does nothing.
   */
  private var userInfo :ChatInfo? = null
  /**
   * May be null; the calls made through ?. are then skipped.
   */
  private val roomService = ServiceLocator.load(UserSession::class.java)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_conversation)
    joinRoomView = findViewById(R.id.conversation_layout_join_room)
    rhythmView = findViewById(R.id.conversation_sound_rhythm)
    joinText = findViewById(R.id.conversation_tv_join)
    // Must run before initNavBar and setJoinRoom, since title and userId are lateinit and reading
    // them unset throws.
    parseIntentParams()
    initWindow()
    initNavBar()
    initFragment()
      setJoinRoom()
    registerEventListeners()
    trackButtonClick()
  }

  private fun registerEventListeners(){
      // Wraps the custom emotion payload in a private-conversation Message addressed to userId and
      // sends it with the img_msg string resource text.
      ImSession.sharedInstance.bind(this).observe<CustomEmotionMessage>("click_custom_emotion") { msgCon->
         val message = Message.obtain(userId, Conversation.ConversationType.PRIVATE,msgCon)
          IMMessageManager.sendMessage2(message,BitmapHelper2.getString(R.string.img_msg))
      }

      // Changes the title only when the event's userId matches this chat, so updates about other
      // users are ignored.
      ImSession.sharedInstance.bind(this).observe<ChatMessage>("update_friend_info") {
            if(userId == it.userId){
               titleView?.text = it.extra
            }
      }

      // The not-friends tip's link posts this key with no value.
      ImSession.sharedInstance.bind(this).observe<String?>("delete_friend_success") {
          if(userId == it){
            this@ConversationActivity.finish()
          }
      }

      // The same key is handled here through onEvent, and only a null value starts
      // roomService.connect for userId.
      ImSession.sharedInstance.bind(this).onEvent<String?>("delete_friend_success") {
          if(it == null){
            roomService?.connect(this@ConversationActivity,userId)
          }
      }
  }

  private fun parseIntentParams() {
    // For example, data "...?title=Team&targetId=42" gives title "Team" and userId "42".
    title = intent?.data?.getQueryParameter("title") ?: ""
    userId = intent?.data?.getQueryParameter("targetId") ?: ""
  }

  private fun initFragment() {
    val fragment = ImConversationFragment()
    supportFragmentManager.beginTransaction().apply {
      replace(R.id.container, fragment)
      commit()
    }
  }

  private fun initNavBar() {
    val navBar = findViewById<NavBar>(R.id.nav_bar).apply {
      background = BitmapHelper2.getDrawable(this@ConversationActivity, R.drawable.shape_common_nav_bar_bg)
      start.addIcon {
        autoMirror(true)
        icon(R.drawable.nav_bar_ic_back_black)

        onClick {
          // fetchPrivateConversation is called for this user before the activity closes.
          IMMessageManager.fetchPrivateConversation(userId)
          finish()
        }
      }

      titleView = start.addText {
        text(title)
        bold(true)
      }

      end.addIcon {
        icon(R.drawable.nav_bar_ic_friend)
        onClick {
            ChatClickListener.onUserPortraitClick(this@ConversationActivity,
                Conversation.ConversationType.PRIVATE,null,userId)
        }
      }
    }
  }

  private fun initWindow() {
    window.applyImmersive()
    // The status bar color is only changed when VectorCore supplies a non-null color.
    VectorCore.get().statusBarColor().ifNotNull {
        StatusBarUtil.setStatusBarColor(window,it)
    }
    ActivityWindowHelper.setup(this)
  }

  private fun trackButtonClick() {
    AnalyticsEvent("btn_messages")
      .putParam("times","1")
  }


    private fun setJoinRoom(){
        joinRoomView?.setOnClick {
            userInfo?.let {
                 // Only for a non-blank title; the room visit is looked up by the friend's id (subtitle).
                 if(!it.title.isNullOrBlank()){
                     // Clears the cache entry keyed by the info's subtitle, not by userId.
                     roomService?.clearUserCache(it.subtitle)
                 }
            }
        }
        // Styles the indicator as three white bars, each 2dp wide and 2dp apart, up to 10dp tall.
        rhythmView?.apply {
             rhythmColor= BitmapHelper2.getColor(R.color.white)
             rhythmSpace = ConverterFactory.create().dpToPx(2)
             rhythmCount = 3
             rhythmMaxHeight = ConverterFactory.create().dpToPx(10)
             rhythmWidth = ConverterFactory.create().dpToPx(2)
        }
        // Runs in lifecycleScope, so it is cancelled with the activity. It stops early when the
        // service is null or loadUserInfo returns null, and the badge then stays as the layout
        // sets it.
        lifecycleScope.launch {
            val info = roomService?.loadUserInfo(userId)?: return@launch
            if(info.isEnabled){
                joinRoomView?.visibility = View.VISIBLE
                userInfo = info
                // After a delay, slide the join-room view aside by the label's width and then hide the label text
                runDelayed(3000L, TimeUnit.MILLISECONDS) {
                    joinRoomView?.let {
                        val s =  it.translationX
                        // The slide direction depends on isConnected: connected slides left by the
                        // label width, otherwise right. For example, with a 120px label and
                        // translationX 0, the view moves to -120 or to 120 over 500ms. A null
                        // label gives a distance of 0.
                        val e=  if (roomService!!.isConnected()){
                            -(joinText?.width?.toFloat()?:0f)
                        } else{
                            (joinText?.width?.toFloat()?:0f)
                        }
                        val animator = ObjectAnimator.ofFloat(it,"translationX",s,e)
                        animator.duration = 500
                        animator.addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator?) {

                            }

                            override fun onAnimationEnd(animation: Animator?) {
                               // Making the text transparent keeps the label's width in the
                               // layout, so the slid position stays aligned.
                               joinText?.setTextColor(BitmapHelper2.getColor(R.color.transparent))
                            }

                            override fun onAnimationCancel(animation: Animator?) {

                            }

                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                        })
                        animator.start()
                    }
                }
            }
        }
    }


}
