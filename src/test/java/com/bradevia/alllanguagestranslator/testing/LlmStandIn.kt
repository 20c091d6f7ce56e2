package com.bradevia.alllanguagestranslator.testing

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * Starts the LLM API stand-in (stubs/server/LlmApiServer.java) once per test JVM on a free port of
 * 127.0.0.1 and points the app's API settings at it; the process ends with the JVM.
 */
fun useLlmStandIn() {
    if (System.getProperty("llm.api.url", "").startsWith("http://127.0.0.1")) return
    val port = ServerSocket(0).use { it.localPort }
    val java = File(System.getProperty("java.home"), "bin/java").path
    val server = ProcessBuilder(java, "stubs/server/LlmApiServer.java", port.toString())
        .redirectErrorStream(true).redirectOutput(File("target/llm-stand-in-test.log")).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
            check(server.isAlive && System.currentTimeMillis() < deadline) { "the LLM stand-in did not start" }
            Thread.sleep(100)
        }
    }
    System.setProperty("llm.api.url", "http://127.0.0.1:$port/v1/chat/completions")
    System.setProperty("translate.api.url", "http://127.0.0.1:$port/translate_a/single")
}
