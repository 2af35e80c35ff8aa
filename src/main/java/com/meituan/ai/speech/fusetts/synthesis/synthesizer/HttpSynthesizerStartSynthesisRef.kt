/*
 * Exposes HttpDataFetcher's httpTtsService property as a Kotlin property reference. Reads go
 * through getNonNullHttpTtsService and writes through assignHttpTtsService on the bound receiver.
 * The name, owner and signature describe that property to Kotlin reflection.
 */
package com.meituan.ai.speech.fusetts.synthesis.synthesizer

import com.meituan.ai.speech.fusetts.net.tts.RetrofitProvider
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HttpSynthesizerStartSynthesisRef(fetcher: HttpDataFetcher) : MutablePropertyReference0(fetcher) {
    public override fun get(): Any? {
        return HttpDataFetcher.getNonNullHttpTtsService(receiver as HttpDataFetcher)
    }

    public override fun set(obj: Any?) {
        HttpDataFetcher.assignHttpTtsService(receiver as HttpDataFetcher, obj as RetrofitProvider?)
    }

    public override fun getName(): String {
        return "httpTtsService"
    }

    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HttpDataFetcher::class.java)
    }

    public override fun getSignature(): String {
        return "getHttpTtsService()Lcom/meituan/ai/speech/fusetts/net/tts/HttpTtsService;"
    }
}
