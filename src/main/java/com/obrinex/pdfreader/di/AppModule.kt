/*
 * Declares the Koin dependency graph and bundles it into one list. File, preview and feedback view
 * models come from viewModel factories, so each request gets an instance tied to its owner. The
 * database, analytics manager and two view models are singletons built from the Android
 * application. The onboarding fragments resolve only inside an OnboardingActivity scope.
 */
package com.obrinex.pdfreader.di

import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.ui.screen.create_pdf.viewmodel.CreatePDFViewModel
import com.obrinex.pdfreader.ui.screen.feedback.FeedbackViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingActivity
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingFirstFragment
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingSecondFragment
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldFirstFragment
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldSecondFragment
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldThirdFragment
import com.obrinex.pdfreader.ui.screen.pdf.preview.PreviewViewModel
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

//viewmodel
val viewModelModule = module {
    viewModel {
        FileViewModel()
    }
    viewModel {
        PreviewViewModel()
    }
    viewModel {
        FeedbackViewModel()
    }
}

val singleModule = module {
    single { AppDatabase.getInstance(androidApplication()) }
    single {
        AnalyticsManager(androidApplication())
    }
    single {
        // Registered with single, so one MainViewModel built on the application is shared by every
        // injection point instead of following one screen's lifecycle.
        MainViewModel(androidApplication())
    }

    single {
        CreatePDFViewModel(androidApplication())
    }
}

val activityModule = module {
    scope<OnboardingActivity>{
        fragment {
            OnboardingFirstFragment()
        }
        fragment {
            OnboardingSecondFragment()
        }
        fragment {
            OnboardingOldFirstFragment()
        }
        fragment {
            OnboardingOldSecondFragment()
        }
        fragment {
            OnboardingOldThirdFragment()
        }
    }
}

/**
 * Bundles the three modules so they can be handed to Koin together.
 */
val listModule = listOf(
    singleModule,
    viewModelModule,
    activityModule
)
