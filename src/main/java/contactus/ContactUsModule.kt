package contactus

import org.koin.dsl.module

/** The Compose screens' way to Contact Us (EmailChange, DeleteAccount inject it with koinInject). */
val contactUsModule = module {
    single { ContactUsLauncher(get()) }
}
