/*
 * Groups nested singleton objects whose create methods each wrap the given lambda in a new
 * callback or action wrapper. Nothing is cached, so each call builds a fresh instance, and two
 * calls with the same lambda give two distinct objects.
 */
package com.pellerix.voice.callback

object CallbackFactory {
    
    // 单例 ActionCallback 工厂
    object ActionCallbackFactory {
        fun create(block: () -> Unit): ActionCallback {
            return ActionCallback(block)
        }
    }
    
    // 单例 IntCallback 工厂
    object IntCallbackFactory {
        fun create(block: (Int) -> Unit): IntCallback {
            return IntCallback(block)
        }
    }
    
    // 单例 StringPairCallback 工厂
    object StringPairCallbackFactory {
        fun create(block: (String, String) -> Unit): StringPairCallback {
            return StringPairCallback(block)
        }
    }
    
    // 单例 动作包装类 工厂
    object ActionHolderFactory {
        /**
         * RunAction, SkipAction and FinishAction all hold the same () -> Unit shape; only the
         * wrapper type tells them apart.
         */
        fun createRunAction(block: () -> Unit): RunAction {
            return RunAction(block)
        }
        
        fun createSkipAction(block: () -> Unit): SkipAction {
            return SkipAction(block)
        }

        fun createFinishAction(block: () -> Unit): FinishAction {
            return FinishAction(block)
        }
    }
}
