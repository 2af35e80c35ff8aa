/*
 * Task-level listener type that adds nothing to the SynthesisCallback methods it inherits.
 */
package com.meituan.ai.speech.fusetts.taskmanager

import com.meituan.ai.speech.fusetts.synthesis.SynthesisCallback

interface TaskListener : SynthesisCallback
