/*
 * Breaks input text into ordered TextSegment chunks. split isolates one <speak>...</speak> span
 * and keeps it whole as a single segment. The plain text around that span goes to splitSegment,
 * which cuts it at full-width sentence ends and cuts long sentences further through addSegment.
 * The counter field numbers segments from both paths and is reset at each split call, so indices
 * start at 0 in every returned list.
 */
package com.meituan.ai.speech.tts.text

import android.text.TextUtils
import java.lang.Character.UnicodeBlock

class TextSplitter {

    private var counter:Int = 0

    fun split(segmentId:String, text: String): List<TextSegment> {

        // Empty input yields an empty list and leaves counter untouched.
        if (TextUtils.isEmpty(text)) {
            return ArrayList()
        }
        counter = 0

        val textSegments : MutableList<TextSegment> = mutableListOf()

        // Only the first start tag and the last end tag matter; matching is exact, so a tag with
        // attributes is not found.
        val startIndex = text.indexOf(START_TAG)
        if (startIndex > -1) {
            //检索是否存在分割符
            val splitTexts = ArrayList<String>()
            val lastIndex = text.lastIndexOf(END_TAG)
            // With no end tag, everything from the start tag onward is treated as SSML, e.g.
            // "ab<speak>cd" gives "ab" and "<speak>cd".
            if (lastIndex == -1) {
                if (startIndex == 0) {
                    //开始就是SSML
                    splitTexts.add(text)
                } else {
                    splitTexts.add(text.substring(0, startIndex))
                    splitTexts.add(text.substring(startIndex, text.length))
                }
            } else {
                // An end tag that comes before the start tag is ignored, and the text is split as
                // in the no-end-tag case.
                if (lastIndex < startIndex) {
                    splitTexts.add(text.substring(0, startIndex))
                    splitTexts.add(text.substring(startIndex, text.length))
                } else if (lastIndex > startIndex) {
                    if (startIndex == 0) {
                        if (lastIndex + END_TAG.length == text.length) {
                            splitTexts.add(text)
                        } else {
                            splitTexts.add(text.substring(0, lastIndex + END_TAG.length))
                            splitTexts.add(text.substring(lastIndex + END_TAG.length, text.length))
                        }
                    } else {
                        // The trailing piece is empty when the end tag closes the text;
                        // splitSegment then adds nothing, because only its appended '。' remains.
                        splitTexts.add(text.substring(0, startIndex))
                        splitTexts.add(text.substring(startIndex, lastIndex + END_TAG.length))
                        splitTexts.add(text.substring(lastIndex + END_TAG.length, text.length))
                    }
                }
            }

            for (splitText in splitTexts) {
                if (splitText.startsWith(START_TAG)) {
                    //ssml处理
                    val textSegment = TextSegment()
                    //index
                    textSegment.index = counter++
                    //原文本
                    textSegment.text = splitText
                    // textId joins segmentId with the current time in milliseconds, so segments
                    // made in the same millisecond share a textId.
                    textSegment.textId = segmentId + "_" + System.currentTimeMillis()
                    textSegment.segmentId = segmentId
                    textSegments.add(textSegment)
                } else {
                    splitSegment(segmentId,splitText,textSegments)
                }
            }

        } else {
            splitSegment(segmentId,text,textSegments)
        }


        return textSegments
    }


    private fun splitSegment(segmentId:String, text: String,textSegments:MutableList<TextSegment>) {

        // Appending '。' makes sure the last sentence is flushed even without a final mark.
        val originText = text.trim() + "。"
        //分割文本
        val chars = originText.toCharArray()
        //缓存字符
        var sb = StringBuffer(0)
        for (i in chars.indices) {
            // Characters outside the CJK range, the punctuation blocks and ASCII 32..126, such as
            // newlines or tabs, are dropped.
            if (isChinese(chars[i])) {
                sb.append(chars[i])
            } else if (isPunctuation(chars[i]) || isAsciiPrintable(chars[i])) {
                //标点符号 ，当成中文存储
                sb.append(chars[i])
            }
            // The terminator is already in sb, since the full-width end marks fall in the
            // punctuation blocks.
            if (isSentenceEnd(chars[i])) {
                //结束符号，入库
                if (sb.length > 1) {
                    if (sb.length > MAX_LENGTH) {
                        // Cut 200-character chunks until the rest fits in 300; e.g. 650 characters
                        // gives 200, 200 and 250.
                        while (sb.length > MAX_LENGTH) {
                            //截取 SPLIT_LENGTH 字符
                            addSegment(sb.substring(0, SPLIT_LENGTH),segmentId,textSegments)
                            //剩余部分
                            sb = StringBuffer(sb.removeRange(0, SPLIT_LENGTH))
                            if (sb.length <= MAX_LENGTH) {
                                addSegment(sb.toString(),segmentId,textSegments)
                            }
                        }
                    } else {
                        addSegment(sb.toString(),segmentId,textSegments)
                    }
                }
                //重置Buffer
                sb = StringBuffer()
            }
        }

    }

    /**
     * 新增一个分割文本index
     */
    private fun addSegment(text:String,segmentId:String,textSegments:MutableList<TextSegment>){

        //判断为空
        var empty = true
        // Pieces made only of punctuation are skipped; a space counts as ASCII and keeps a piece.
        for (c in text.toCharArray()) {
            if (isChinese(c) || isAsciiPrintable(c)) {
                empty = false
                break
            }
        }
        if (empty){
            return
        }


        val textSegment = TextSegment()
        //index
        textSegment.index = counter++
        //原文本
        textSegment.text = text
        textSegment.textId = segmentId + "_" + System.currentTimeMillis()
        textSegment.segmentId = segmentId

        textSegments.add(textSegment)
    }

    /**
     * 是否为标点符号
     */
    private fun isPunctuation(c:Char):Boolean{
        val ub = UnicodeBlock.of(c)
        return ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == UnicodeBlock.VERTICAL_FORMS
    }

    /**
     * 是否为中文
     */
    private fun isChinese(c:Char):Boolean{
        // Covers the CJK Unified Ideographs block only; extension ideographs are not counted.
        return c >= '\u4E00' && c <= '\u9FFF'
    }

    /**
     * 是否为标准 ASCII
     */
    private fun isAsciiPrintable(ch: Char): Boolean {
        return ch.code in 32..126
    }

    /**
     * 是否为 终止符号
     */
    private fun isSentenceEnd(c:Char):Boolean{
        // Only full-width marks end a sentence; ASCII '.', '!' and '?' do not.
        return c == '。' || c == '！' || c == '？' || c == '；'
    }

    companion object{
        /**
         * Sentences longer than MAX_LENGTH are cut into SPLIT_LENGTH chunks, leaving a final
         * remainder of at most MAX_LENGTH.
         */
        const val SPLIT_LENGTH = 200
        const val MAX_LENGTH = 300

        //ssml 标记
        const val START_TAG = "<speak>"

        const val END_TAG = "</speak>"
    }

}
